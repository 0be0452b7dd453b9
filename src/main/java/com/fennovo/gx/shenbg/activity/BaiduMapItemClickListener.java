/*
 * Item click listener for the list of map search results. It flags that a result should be
 * returned, records the tapped place's name on the activity and starts a reverse geocode of that
 * place's coordinates.
 */
package com.fennovo.gx.shenbg.activity;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

import java.util.List;

/**
 * 地图选择列表项
 */
class BaiduMapItemClickListener implements AdapterView.OnItemClickListener
{
  final BaiduMapActivity activity;
  private final List poiList;

  BaiduMapItemClickListener(BaiduMapActivity paramBaiduMapActivity, List paramList){
    activity = paramBaiduMapActivity;
    poiList = paramList;
  }

  public void onItemClick(AdapterView paramAdaperView, View paramView, int position, long id){
    activity.returnResult=true;
    // position indexes poiList directly, so the list must be in the same order as the adapter's
    // rows.
    PoiInfo poiInfo=(PoiInfo)poiList.get(position);
    activity.addrName=poiInfo.name;
    activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(poiInfo.location.latitude, poiInfo.location.longitude)));
  }
}
