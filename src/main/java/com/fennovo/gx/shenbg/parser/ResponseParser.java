/*
 * Converts response text held in one field into entity objects, lists of entities and string-keyed
 * maps, one method per response shape. Every parse method builds a new JSONObject from the same
 * stored text and reads a fixed set of keys. List results walk a named top-level array and turn
 * nested arrays into child lists. No method depends on another having run, and none changes the
 * stored text. JSON errors are caught inside each method and printed: map results come back empty,
 * list results keep the entries parsed before the failure, and parseAdvertises returns null
 * instead.
 */
package com.fennovo.gx.shenbg.parser;

import com.fennovo.gx.shenbg.entity.AddressInfo;
import com.fennovo.gx.shenbg.entity.TimeSlot;
import com.fennovo.gx.shenbg.entity.Area;
import com.fennovo.gx.shenbg.entity.Category;
import com.fennovo.gx.shenbg.entity.GoodsCategory;
import com.fennovo.gx.shenbg.entity.CategoryItem;
import com.fennovo.gx.shenbg.entity.ExpressPrice;
import com.fennovo.gx.shenbg.entity.Coupon;
import com.fennovo.gx.shenbg.entity.MyCoupon;
import com.fennovo.gx.shenbg.entity.ExpressCompany;
import com.fennovo.gx.shenbg.entity.GoodsDetail;
import com.fennovo.gx.shenbg.entity.GoodsItem;
import com.fennovo.gx.shenbg.entity.HotLabel;
import com.fennovo.gx.shenbg.entity.OrderDetail;
import com.fennovo.gx.shenbg.entity.OrderGoods;
import com.fennovo.gx.shenbg.entity.OrderListItem;
import com.fennovo.gx.shenbg.entity.SettleInfo;
import com.fennovo.gx.shenbg.entity.ShopInfo;
import com.fennovo.gx.shenbg.entity.SpecItem;
import com.fennovo.gx.shenbg.entity.Substation;
import com.fennovo.gx.shenbg.entity.SubstationGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one response body and offers a parse method per response shape; its only state is that
 * text, so calling several methods parses it again each time.
 */
public class ResponseParser {
    /**
     * Raw JSON text read by every parse method; only the one-argument constructor assigns it
     * within this class.
     */
    String json;

    /**
     * Leaves json null, so the parse methods have no text to read unless code in the same package
     * assigns the field.
     */
    public ResponseParser(){

    }

    /**
     * Stores the response text as given without parsing it, so malformed JSON only surfaces when a
     * parse method runs.
     */
    public ResponseParser(String json){
        super();
        this.json = json;
    }

    /**
     * 获取商品详情
     */
    public Map parseGoodsDetail(){
        // Every scalar field and the whole spec loop are read before anything is put into details,
        // so a missing or mistyped key makes the method return an empty map rather than a
        // half-filled one.
        Map details = new HashMap();
        List<SpecItem> specItems = new ArrayList<>();
        try {
            JSONObject jo = new JSONObject(json);
            String goodsID = jo.getString("id");
            String goodsName = jo.getString("name");
            String logo = jo.getString("logo");
            String storeID = jo.getString("storeId");
            String storeName = jo.getString("storeName");
            String delCost = jo.getString("deliveryMoney");
            String sendPrice = jo.getString("sendPrice");
            // getInt throws JSONException when the key is absent or cannot be converted to an int,
            // which aborts the whole parse and leaves details empty.
            int counts = jo.getInt("counts");
            int isCollect = jo.getInt("isCollect");
            // Each element of gsList becomes one SpecItem in array order; an empty array still
            // yields an empty list under the spec key.
            JSONArray spec = jo.getJSONArray("gsList");
            for(int i=0;i<spec.length();i++){
                JSONObject specJo = (JSONObject) spec.get(i);
                String id = specJo.getString("id");
                String name = specJo.getString("name");
                String price = specJo.getString("price");
                String originalPrice = specJo.getString("originalPrice");
                SpecItem item = new SpecItem(id,name,price,originalPrice);
                specItems.add(item);
            }
            details.put("goodsID",goodsID);
            details.put("goodsName",goodsName);
            details.put("logo",logo);
            details.put("storeId",storeID);
            details.put("storeName",storeName);
            details.put("delCost",delCost);
            details.put("sendPrice",sendPrice);
            details.put("counts",counts);
            details.put("isCollect",isCollect);
            // The map mixes value types: counts and isCollect hold Integer, spec holds a List of
            // SpecItem and the rest hold String, so callers must cast per key.
            details.put("spec",specItems);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return details;
    }

    /**
     * 获取ID和名字
     */
    public Map parseIdAndName(){
        // Returns keys 'id' and 'name'; parseIdNameMap reads the same fields but stores the
        // identifier under 'ID', so callers must use the key that matches the method they called.
        Map map = new HashMap();
        try {
            JSONObject jo = new JSONObject(json);
            String id = jo.getString("id");
            String name = jo.getString("name");
            // Both gets succeed before either put, so the result holds both entries or none.
            map.put("id",id);
            map.put("name",name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 获取分站
     */
    public List parseSubstations(){
        // Builds two levels: each element of list becomes a SubstationGroup labelled by its str
        // value and holding its substationList entries. For input with one group containing two
        // substations, the result has size 1 and that group holds 2 Substation objects.
        List<SubstationGroup> list = new ArrayList<>();
        try {
            JSONObject jo = new JSONObject(json);
            JSONArray array = jo.getJSONArray("list");
            for(int i=0;i<array.length();i++){
                JSONObject object = (JSONObject) array.get(i);
                String str = object.getString("str");
                List<Substation> substations = new ArrayList<>();
                JSONArray subArr = object.getJSONArray("substationList");
                // Declared outside the inner loop but reassigned for every entry, so each list
                // element is a distinct Substation.
                Substation substation;
                for(int k=0;k<subArr.length();k++){
                    JSONObject obj = (JSONObject) subArr.get(k);
                    String cityCode = obj.getString("cityCode");
                    String countyCode = obj.getString("countyCode");
                    String id = obj.getString("id");
                    // isDisable and the region codes are read as strings and passed on unchanged;
                    // no checks happen here.
                    String isDisable = obj.getString("isDisable");
                    String name = obj.getString("name");
                    String provinceCode = obj.getString("provinceCode");
                    String subStationCode = obj.getString("subStationCode");
                    substation = new Substation(id,name,cityCode,countyCode,isDisable,provinceCode,subStationCode);
                    substations.add(substation);
                }
                SubstationGroup group = new SubstationGroup(str,substations);
                // A group is added only after its whole inner array parsed, so on failure the list
                // keeps the earlier complete groups and drops the failing one.
                list.add(group);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取ID和名字,键值对
     */
    public Map parseIdNameMap(){
        // Same input fields as parseIdAndName, but the id is stored under the upper-case key 'ID'.
        Map map = new HashMap();
        try {
            JSONObject jo = new JSONObject(json);
            String id = jo.getString("id");
            String name = jo.getString("name");
            map.put("ID",id);
            map.put("name",name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 获取物流区域
     */
    public List parseGeoZones(){
        // Flat list of Area objects in array order; entries parsed before a failing one are still
        // returned.
        List list = new ArrayList();
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray array = obj.getJSONArray("geoZoneList");
            for(int i=0;i<array.length();i++){
                JSONObject jo = (JSONObject) array.get(i);
                String id = jo.getString("id");
                String name = jo.getString("name");
                String parentID = jo.getString("parentID");
                // parentID is passed as the second constructor argument, between id and name,
                // which differs from the order the fields are read.
                Area area = new Area(id,parentID,name);
                list.add(area);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
    /**
     * 获取广告数据
     */
    public List parseAdvertises(){
        // Each advertisement becomes a map of string values with some keys renamed: id is stored
        // as 'ID' and adImage as 'img_link', while the others keep their JSON names.
        List<Map<String, Object>> list = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray array = obj.getJSONArray("advertiseList");
            for(int i=0;i<array.length();i++){
                JSONObject jo = array.getJSONObject(i);
                Map<String, Object> map = new HashMap<>();
                map.put("ID",jo.getString("id"));
                map.put("img_link",jo.getString("adImage"));
                map.put("storeId",jo.getString("storeId"));
                map.put("isUrl",jo.getString("isUrl"));
                map.put("storeName",jo.getString("storeName"));
                map.put("deliveryMoney",jo.getString("deliveryMoney"));
                map.put("sendPrice",jo.getString("sendPrice"));
                // isCollect is read as text here, while parseGoodsDetail reads it with getInt, so
                // the two results hold different value types under the same key.
                map.put("isCollect",jo.getString("isCollect"));
                list.add(map);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Unlike the other list parsers, a failure discards the entries already collected and
            // returns null, so callers must null-check this result.
            list = null;
        }
        return list;
    }
    /**
     * 获取商店分类
     */
    public List parseStoreCategories(){
        // Each scList element becomes a Category built from id, name and logoImg; the untyped list
        // holds only Category instances.
        List list = new ArrayList();
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray array = obj.getJSONArray("scList");
            for(int i=0;i<array.length();i++){
                JSONObject jo = array.getJSONObject(i);
                String id = jo.getString("id");
                String name = jo.getString("name");
                String logoImg = jo.getString("logoImg");
                Category category = new Category(id,name,logoImg);
                list.add(category);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取商品分类
     */
    public List parseGoodsCategories(){
        // Reads the same gcList array as parseCategoryList but converts id with getInt into
        // CategoryItem, so a non-numeric id string fails here while parseCategoryList keeps it as
        // text.
        List list = new ArrayList();
        try {
            JSONObject jobj = new JSONObject(json);
            JSONArray array = jobj.getJSONArray("gcList");
            for(int i=0;i<array.length();i++){
                JSONObject jo = (JSONObject) array.get(i);
                int id = jo.getInt("id");
                String name = jo.getString("name");
                CategoryItem item = new CategoryItem(id,name);
                list.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取分类名字和ID
     */
    public List parseCategoryList(){
        // Same gcList source as parseGoodsCategories, keeping id as a String and producing
        // GoodsCategory objects.
        List list = new ArrayList();
        try {
            JSONObject jobj = new JSONObject(json);
            JSONArray array = jobj.getJSONArray("gcList");
            for(int i=0;i<array.length();i++){
                JSONObject jo = (JSONObject) array.get(i);
                String id = jo.getString("id");
                String name = jo.getString("name");
                GoodsCategory category = new GoodsCategory(id,name);
                list.add(category);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取商店列表
     */
    public List parseStores(){
        List list = new ArrayList();
        try {
            JSONObject jo = new JSONObject(json);
            JSONArray array = jo.getJSONArray("storeList");
            for(int i=0;i<array.length();i++){
                JSONObject obj = (JSONObject) array.get(i);
                String id = obj.getString("id");
                String name = obj.getString("name");
                // optString does not throw when phone is missing, so a store without a phone still
                // parses; every other field here is required.
                String phone = obj.optString("phone");
                String description = obj.getString("description");
                String addr = obj.getString("addr");
                String amTime = obj.getString("amTime");
                String pmTime = obj.getString("pmTime");
                String logoImg = obj.getString("logoImg");
                String delCost = obj.getString("deliveryMoney");
                String sendPrice = obj.getString("sendPrice");
                // isOpen and isCollect arrive as text and are converted with Integer.valueOf, so
                // "1" becomes 1; a non-numeric value throws NumberFormatException, which the
                // JSONException handler does not catch, so it propagates to the caller.
                int isOpen = Integer.valueOf(obj.getString("isOpen"));
                int isCollect = Integer.valueOf(obj.getString("isCollect"));
                // Constructor argument order differs from the read order: logoImg is passed before
                // amTime and pmTime.
                ShopInfo si = new ShopInfo(id,name,phone,description,addr,logoImg,amTime,pmTime,delCost,sendPrice,isOpen,isCollect);
                list.add(si);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取商品列表
     */
    public List parseGoodsList(){
        // Each goodsList entry carries its own gsl spec array, so this builds one GoodsItem per
        // entry with a nested SpecItem list, taking the base price from maxBasePrice.
        List list = new ArrayList();
        try {
            JSONObject goods = new JSONObject(json);
            JSONArray array = goods.getJSONArray("goodsList");
            for(int i=0;i<array.length();i++){
                JSONObject jo = (JSONObject) array.get(i);
                String id = jo.getString("id");
                // isOpen is read as an int here but as a String in parseGoodsWithSpecs, although
                // both read goodsList entries.
                int isOpen = jo.getInt("isOpen");
                String name = jo.getString("name");
                String logoImg = jo.getString("logoImg");
                String basePrice = jo.getString("maxBasePrice");
                String salesVolume = jo.getString("salesVolume");
                JSONArray array1 = jo.getJSONArray("gsl");
                List<SpecItem> specList = new ArrayList<>();
                for(int k=0;k<array1.length();k++){
                    JSONObject object = (JSONObject) array1.get(k);
                    String specId = object.getString("id");
                    String specName = object.getString("name");
                    String price = object.getString("price");
                    String originalPrice = object.getString("originalPrice");
                    SpecItem item = new SpecItem(specId,specName,price,originalPrice);
                    specList.add(item);
                }
                // The item is added only after its spec loop finishes, so a bad spec drops that
                // goods entry and every entry after it.
                GoodsItem goodsitem = new GoodsItem(id,isOpen,name,logoImg,basePrice,salesVolume,specList);
                list.add(goodsitem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 解析简单返回值result
     */
    public Map parseResult(){
        // Returns a map whose only key is 'result', holding an Integer; on failure the map is
        // empty, so callers should check for the key before unboxing.
        Map map = new HashMap();
        try {
            JSONObject objects = new JSONObject(json);
            int result = objects.getInt("result");
            map.put("result",result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 解析交易信息,返回一个map
     */
    public Map parseTransferResult(){
        // tn and income are kept as strings and result as Integer; all three are read before any
        // put, so the map is complete or empty.
        Map map = new HashMap();
        try {
            JSONObject object = new JSONObject(json);
            int result = object.getInt("result");
            String tn = object.getString("tn");
            String income = object.getString("income");
            map.put("result",result);
            map.put("tn",tn);
            map.put("income",income);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 解析结算数据
     */
    public List parseSettleInfo(){
        // Each getData element yields a SettleInfo holding address contact fields, the wallet
        // figures, the mess text, its coupons and its logistics time slots.
        List list = new ArrayList();
        try {
            JSONObject jo = new JSONObject(json);
            JSONArray array = jo.getJSONArray("getData");
            for(int i=0;i<array.length();i++){
                JSONObject job = (JSONObject) array.get(i);
                String addrId = job.getString("addrId");
                String name = job.getString("name");
                String phone = job.getString("phone");
                String addr = job.getString("addr");
                // wallet and walletCost arrive as text and are parsed to float, so "12.50" becomes
                // 12.5f; a non-numeric value throws NumberFormatException, which is not a
                // JSONException and leaves the method.
                float wallet = Float.parseFloat(job.getString("wallet"));
                float walletCost = Float.parseFloat(job.getString("walletCost"));
                String mess = job.getString("mess");
                JSONArray oArray = job.getJSONArray("couponList");
                List<Coupon> coupons = new ArrayList<>();
                for(int k=0;k<oArray.length();k++){
                    JSONObject cou = (JSONObject) oArray.get(k);
                    String id = cou.getString("id");
                    String code = cou.getString("code");
                    // Coupon balances are parsed from text the same way. Here a coupon is only id,
                    // code and balance, while MyCoupon in parseCoupons uses int amounts.
                    float balance = Float.valueOf(cou.getString("balance"));
                    Coupon coupon = new Coupon(id,code,balance);
                    coupons.add(coupon);
                }
                // planStart and planEnd are kept as raw strings; no date parsing or sorting is
                // applied.
                JSONArray logArr = job.getJSONArray("logisticsPlanList");
                List<TimeSlot> dates = new ArrayList<>();
                for(int k=0;k<logArr.length();k++){
                    JSONObject plan = (JSONObject) logArr.get(k);
                    String id = plan.getString("id");
                    String start = plan.getString("planStart");
                    String end = plan.getString("planEnd");
                    TimeSlot info = new TimeSlot(id,start,end);
                    dates.add(info);
                }
                // Both nested lists are complete before construction, so a SettleInfo is added
                // only when its coupons and time slots all parsed.
                SettleInfo groupInfo = new SettleInfo(addrId,name,phone,addr,wallet,walletCost,mess,coupons,dates);
                list.add(groupInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 解析钱包返回数据
     */
    public Map parseWallet(){
        // The wallet value is returned as the raw string, whereas parseSettleInfo converts its
        // wallet field to float.
        Map map = new HashMap();
        try {
            JSONObject obj = new JSONObject(json);
            String wallet = obj.getString("wallet");
            map.put("wallet",wallet);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Produces the same map as parseResult: a single Integer under 'result', or an empty map when
     * the key is missing or not convertible to an int.
     */
    public Map parseStatus(){
        Map map = new HashMap();
        try {
            JSONObject obj = new JSONObject(json);
            int result = obj.getInt("result");
            map.put("result",result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Reads result and id together and stores the id under 'userID'; both are read before either
     * put, so the map is complete or empty.
     */
    public Map parseUserId(){
        Map map = new HashMap();
        try {
            JSONObject jo = new JSONObject(json);
            int result = jo.getInt("result");
            String userID = jo.getString("id");
            map.put("result",result);
            map.put("userID",userID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Same input keys and map layout as parseTransferResult: an Integer result plus tn and income
     * as strings, and an empty map on any JSON error.
     */
    public Map parseTransferInfo(){
        Map map = new HashMap();
        try {
            JSONObject jo = new JSONObject(json);
            int result = jo.getInt("result");
            String tn = jo.getString("tn");
            String income = jo.getString("income");
            map.put("result",result);
            map.put("tn",tn);
            map.put("income",income);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Turns couponList into MyCoupon objects whose freeMoney and useMoney go through getInt; a
     * value that cannot be converted raises JSONException and ends the list at that entry.
     */
    public List parseCoupons(){
        List list = new ArrayList();
        try {
            JSONObject jo = new JSONObject(json);
            JSONArray array = jo.getJSONArray("couponList");
            for(int i=0;i<array.length();i++){
                JSONObject obj = (JSONObject) array.get(i);
                String id = obj.getString("id");
                String code = obj.getString("code");
                int freeMoney = obj.getInt("freeMoney");
                int useMoney = obj.getInt("useMoney");
                MyCoupon coupon = new MyCoupon(id,code,freeMoney,useMoney);
                list.add(coupon);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取地址
     */
    public List parseConsumerAddresses(){
        // Each consumerAddrList entry becomes an AddressInfo; the default flag comes from the
        // lowercase key isdef as an int and leads the constructor arguments.
        List list = new ArrayList();
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray array = obj.getJSONArray("consumerAddrList");
            for(int i=0;i<array.length();i++){
                JSONObject jo = (JSONObject) array.get(i);
                int isDef = jo.getInt("isdef");
                String id = jo.getString("id");
                String name = jo.getString("name");
                String phone = jo.getString("phone");
                String proName = jo.getString("proName");
                String cityName = jo.getString("cityName");
                String disName = jo.getString("districtName");
                // The street part comes from addr, while the province, city and district names are
                // read from their own keys.
                String address = jo.getString("addr");
                AddressInfo info = new AddressInfo(isDef,id,name,phone,proName,cityName,disName,address);
                list.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
    /**
     * 获取带规格的商品列表
     */
    public List parseGoodsWithSpecs() {
        // Like parseGoodsList, but each entry also carries store data (storeId, storeName,
        // deliveryMoney, sendPrice) and isOpen stays a String; results are GoodsDetail objects
        // holding their gsl specs.
        List list = new ArrayList();
        try {
            JSONObject jo = new JSONObject(json);
            JSONArray array = jo.getJSONArray("goodsList");
            for(int i=0;i<array.length();i++){
                JSONObject obj = (JSONObject) array.get(i);
                String id = obj.getString("id");
                String name = obj.getString("name");
                String logoImg = obj.getString("logoImg");
                String maxBasePrice = obj.getString("maxBasePrice");
                String salesVolume = obj.getString("salesVolume");
                String storeId = obj.getString("storeId");
                String storeName = obj.getString("storeName");
                String deliveryMoney = obj.getString("deliveryMoney");
                String isOpen = obj.getString("isOpen");
                String sendPrice = obj.getString("sendPrice");
                JSONArray specArray = obj.getJSONArray("gsl");
                List<SpecItem> specList = new ArrayList<>();
                // The inner index i1 leaves the outer i untouched while walking the spec array of
                // the current goods entry.
                for(int i1=0;i1<specArray.length();i1++){
                    JSONObject specReal = (JSONObject) specArray.get(i1);
                    String specID = specReal.getString("id");
                    String specName = specReal.getString("name");
                    String specPrice = specReal.getString("price");
                    String specOriginalPrice = specReal.getString("originalPrice");
                    SpecItem specItem = new SpecItem(specID,specName,specPrice,specOriginalPrice);
                    specList.add(specItem);
                }
                GoodsDetail detail = new GoodsDetail(id,name,logoImg,maxBasePrice,salesVolume,storeId,storeName,deliveryMoney,isOpen,sendPrice,specList);
                list.add(detail);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取订单列表
     */
    public ArrayList parseStoreOrders() {
        // Returns an ArrayList of OrderListItem, one per storeOrderList entry; money, time and
        // status stay strings, while isAgainPay and isDelete must be convertible to int.
        ArrayList list = new ArrayList();
        try {
            JSONObject jo = new JSONObject(json);
            JSONArray array = jo.getJSONArray("storeOrderList");
            for(int i=0;i<array.length();i++){
                JSONObject job = (JSONObject) array.get(i);
                String id = job.getString("id");
                String orderId = job.getString("orderId");
                String storeId = job.getString("storeId");
                String storeName = job.getString("storeName");
                String storeLogo = job.getString("storeLogo");
                String income = job.getString("income");
                String orderTime = job.getString("orderTime");
                String orderStatus = job.getString("orderStatus");
                int isAgainPay = job.getInt("isAgainPay");
                int isDelete = job.getInt("isDelete");
                // Added only after every field read succeeds, so an earlier failure leaves the
                // list with the orders parsed so far.
                OrderListItem item = new OrderListItem(id,orderId,storeId,storeName,storeLogo,income,orderTime,orderStatus,isAgainPay,isDelete);
                list.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Parses the getOrder array into OrderDetail objects, each with its orderItemlist turned into
     * OrderGoods. Money fields stay strings, while isDisplay, type, refund and each foodAmount go
     * through getInt, so one failing value ends the loop and the list keeps the earlier orders.
     */
    public List parseOrders() {
        List list = new ArrayList();
        try {
            JSONObject jo = new JSONObject(json);
            JSONArray order = jo.getJSONArray("getOrder");
            for(int i=0;i<order.length();i++){
                JSONObject obj = (JSONObject) order.get(i);
                String status = obj.getString("status");
                String totalPrice = obj.getString("totalPrice");
                String deliveryCost = obj.getString("deliveryCost");
                String walletDeduct = obj.getString("walletDeduct");
                String getMoney = obj.getString("getMoney");
                String payWay = obj.getString("payWay");
                String isPay = obj.getString("isPay");
                String addr = obj.getString("addr");
                String message = obj.getString("message");
                String deliveryPhone = obj.getString("deliveryPhone");
                String time = obj.getString("time");
                int isDisplay = obj.getInt("isDisplay");
                int type = obj.getInt("type");
                int refund = obj.getInt("refund");
                String couponMoney = obj.getString("couponMoney");
                JSONArray orderItem = obj.getJSONArray("orderItemlist");
                List orderGoods = new ArrayList<>();
                for(int k=0;k<orderItem.length();k++){
                    JSONObject jogoods = (JSONObject) orderItem.get(k);
                    String foodName = jogoods.getString("foodName");
                    String gsName = jogoods.getString("gsName");
                    int foodAmount = jogoods.getInt("foodAmount");
                    String foodPrice = jogoods.getString("foodPrice");
                    // Argument order differs from the read order: foodPrice is passed before
                    // foodAmount.
                    OrderGoods goods = new OrderGoods(foodName,gsName,foodPrice,foodAmount);
                    orderGoods.add(goods);
                }
                // The goods list is passed after time and before the int flags, with couponMoney
                // last.
                OrderDetail detail = new OrderDetail(status,totalPrice,deliveryCost,walletDeduct,getMoney,payWay,isPay,addr,message,deliveryPhone,time,orderGoods,isDisplay,type,refund,couponMoney);
                list.add(detail);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 获取物流公司列表
     */
    public List parseExpressCompanies() {
        // Catches Exception rather than only JSONException, so any runtime failure inside the loop
        // also ends parsing and returns the companies read so far.
        List list  = new ArrayList();
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray array = obj.getJSONArray("expressComList");
            for(int i=0;i<array.length();i++){
                JSONObject jo = (JSONObject) array.get(i);
                int id = jo.getInt("id");
                String name = jo.getString("name");
                ExpressCompany company = new ExpressCompany(id,name);
                list.add(company);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取物流价格
     */
    public List parseExpressPrices() {
        // Each expressProList entry becomes an ExpressPrice with int ID and courierID and the
        // three price fields kept as strings; like parseExpressCompanies it catches every
        // Exception and returns the entries read before the failure.
        List list = new ArrayList();
        try {
            JSONObject object = new JSONObject(json);
            JSONArray array = object.getJSONArray("expressProList");
            for(int i=0;i<array.length();i++){
                JSONObject jo = (JSONObject) array.get(i);
                int ID = jo.getInt("ID");
                String provinceName = jo.getString("provinceName");
                int courierID = jo.getInt("courierID");
                String continuedHeavyPrice = jo.getString("continuedHeavyPrice");
                String fileFirstPrice = jo.getString("fileFirstPrice");
                String objectFirstPrice = jo.getString("objectirstPrice");
                ExpressPrice item = new ExpressPrice(ID,provinceName,courierID,continuedHeavyPrice,fileFirstPrice,objectFirstPrice);
                list.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取最新版本信息
     */
    public Map parseVersionInfo() {
        // Returns version, url, size and content as strings; the map is empty if any of the four
        // keys is missing, since all are read before the first put.
        Map map = new HashMap();
        try {
            JSONObject jo = new JSONObject(json);
            String version = jo.getString("version");
            String url = jo.getString("url");
            String size = jo.getString("size");
            String content = jo.getString("content");
            map.put("version",version);
            map.put("url",url);
            map.put("size",size);
            map.put("content",content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }
    /**
     * Builds two HotLabel lists, one from hotSearchGoodsList and one from hotSearchStoreList, and
     * returns them under 'goods' and 'store'. Both arrays are parsed before either put, so a
     * failure in either one yields an empty map rather than a single list.
     */
    public Map parseHotSearch(){
        Map map = new HashMap();
        List goods = new ArrayList();
        List stores = new ArrayList();
        try {
            JSONObject jo = new JSONObject(json);
            JSONArray goodArr = jo.getJSONArray("hotSearchGoodsList");
            for(int i=0;i<goodArr.length();i++){
                JSONObject obj = (JSONObject) goodArr.get(i);
                String id = obj.getString("id");
                String keyword = obj.getString("keyword");
                // type is read with getInt and stored on the label unchanged; which list a label
                // joins depends on its source array, not on this value.
                int type = obj.getInt("type");
                HotLabel label = new HotLabel(id,keyword,type);
                goods.add(label);
            }

            JSONArray storeArr = jo.getJSONArray("hotSearchStoreList");
            for(int i=0;i<storeArr.length();i++){
                JSONObject obj = (JSONObject) storeArr.get(i);
                String id = obj.getString("id");
                String keyword = obj.getString("keyword");
                int type = obj.getInt("type");
                HotLabel label = new HotLabel(id,keyword,type);
                stores.add(label);
            }
            map.put("goods",goods);
            map.put("store",stores);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }
}
