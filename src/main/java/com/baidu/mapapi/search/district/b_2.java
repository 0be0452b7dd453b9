/*
 * Turns a district-search JSON reply into a DistrictResult. The code, name and center point are
 * always copied. The boundary then comes from one of two paths chosen by polylines_isgeo. With 0,
 * it reads a JSON array of comma-separated coordinate strings. With 1, it reads one encoded
 * string, which the private helper b parses for short names containing 福建 or 浙江 and
 * CoordUtil.decodeLocationList2D parses otherwise. Every coordinate pair goes through
 * CoordUtil.mc2ll before it is stored.
 */
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.inner.GeoPoint;
import com.baidu.mapapi.search.core.SearchResult.ERRORNO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {

    /**
     * Returns null for null or empty input. Unparsable JSON gives a result with RESULT_NOT_FOUND;
     * any other input gives a populated result.
     */
    public static DistrictResult a(String jsonStr) {
        if (jsonStr == null || "".equals(jsonStr)) {
            return null;
        }

        DistrictResult dist = new DistrictResult();
        JSONObject jo = null;
        try {
            jo = new JSONObject(jsonStr);
        } catch (JSONException e2) {
            e2.printStackTrace();
            dist.error = ERRORNO.RESULT_NOT_FOUND;
            return dist;
        }
        // opt* getters return 0 or an empty string for missing keys, so absent fields never throw
        // here.
        int code = jo.optInt("city_code");
        dist.a(code);

        String cname = jo.optString("city_name");
        dist.a(cname);

        String centerPt = jo.optString("center");
        LatLng center = CoordUtil.decodeLocation(centerPt);
        dist.a(center);

        List<List<LatLng>> polylines = new ArrayList<List<LatLng>>();
        int isgeo = jo.optInt("polylines_isgeo");
        if (isgeo == 0) {
            JSONArray jsarr = jo.optJSONArray("polylines");
            // In the array path, a missing or empty polylines array is the only case reported as
            // not found.
            if (jsarr == null || jsarr.length() == 0) {
                dist.error = ERRORNO.RESULT_NOT_FOUND;
                return dist;
            }

            for (int i = 0; i < jsarr.length(); i++) {
                List<LatLng> pts = new ArrayList<LatLng>();
                String polyStr = jsarr.optString(i);
                // Empty entries are skipped entirely, so they add no empty list to polylines.
                if (polyStr == null || polyStr.length() == 0) {
                    continue;
                }

                // Values are read in pairs: the first becomes y and the second becomes x, and they
                // are passed as GeoPoint(x, y). For "10,20,30,40" the points are GeoPoint(20,10)
                // and GeoPoint(40,30).
                String[] tmp = polyStr.split("\\,");
                double x = 0, y = 0;
                int j = 0, len = tmp.length;
                for (; j < len; j += 2) {
                    // An odd trailing value makes tmp[j + 1] throw, and a non-numeric value fails
                    // parsing; both cases only drop that pair.
                    try {
                        y = Double.valueOf(tmp[j]);
                        x = Double.valueOf(tmp[j + 1]);
                        GeoPoint mp = new GeoPoint(x, y);
                        LatLng ll = CoordUtil.mc2ll(mp);
                        pts.add(ll);
                    } catch (Exception e) {
                        continue;
                    }
                }
                polylines.add(pts);
            }
        } else if (isgeo == 1) {
            List<List<LatLng>> ll2d = null;
            String cityName = cname;
            if(cityName != null){
                // 名称含福建或浙江且不超过3个字时，使用单独的解析逻辑
                if ((cityName.indexOf("福建") > -1 || cityName.indexOf("浙江") > -1)
                        && cityName.length() <=3) {
                    ll2d = b(jo.optString("polylines"));
                } else {
                    try {
                        ll2d = CoordUtil.decodeLocationList2D(jo.optString("polylines"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        dist.error = ERRORNO.RESULT_NOT_FOUND;
                    }
                }
            }            
            if (ll2d != null) {
                for (List<LatLng> arr : ll2d) {
                    List<LatLng> item = new ArrayList<LatLng>();
                    for (LatLng ll : arr) {
                        item.add(ll);
                    }
                    polylines.add(item);
                }
            }
        }
        // The polylines are attached only when at least one list was built.
        if (polylines.size() > 0) {
            dist.a(polylines);
        }

        return dist;
    }

    /**
     * Expects '|'-separated fields and uses only the third, whose ';'-separated rings hold
     * comma-separated pairs. For "a|b|1,2,3,4;5,6" this gives two lists, of two points and one
     * point. Input with fewer than three fields returns null.
     */
    private static List<List<LatLng>> b(String json) {
        if (json == null || json.length() == 0) {
            return null;
        }

        String[] arr = json.split("\\|");
        if (arr.length < 3) {
            return null;
        }

        String[] b = arr[2].split("\\;");
        if (b == null || b.length == 0) {
            return null;
        }

        ArrayList<List<LatLng>> polylines = new ArrayList<List<LatLng>>();
        for (int i = 0; i < b.length; i++) {
            String temp = b[i];
            String[] pts = temp.split("\\,");
            List<LatLng> item = new ArrayList<LatLng>();
            int l = 0, pl = pts.length;
            // Works like the array path: the first value is y, the second is x, and a bad or
            // unpaired value is skipped.
            for (; l < pl; l += 2) {
                try {
                    double y = Double.valueOf(pts[l]);
                    double x = Double.valueOf(pts[l + 1]);
                    GeoPoint mp = new GeoPoint(x, y);
                    LatLng ll = CoordUtil.mc2ll(mp);
                    item.add(ll);
                } catch (Exception e) {
                    continue;
                }
            }
            polylines.add(item);
        }
        return polylines;
    }
}
