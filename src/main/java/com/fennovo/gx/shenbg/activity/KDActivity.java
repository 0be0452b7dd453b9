/*
 * Fills in an express delivery order: sender, recipient, express company, province, weight and a
 * note. It then submits the order as JSON to the server. onCreate builds the form and fetches the
 * company list on a background thread. loadPriceList fetches the price list for the current
 * courierId. submitExpress combines the text fields with company, provinceId, weight, flag and
 * AppData.geoZoneId, and hands the payload to OrderSubmitThread. The selection and radio listeners
 * receive the activity and share its fields with these methods.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.fennovo.gx.R;
import com.fennovo.gx.appdata.AppData;
import com.fennovo.gx.appdata.AppManager;
import com.fennovo.gx.shenbg.net.HttpFetcher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class KDActivity extends Activity {
    String company;
    String weight;
    String[] companyNames;
    String[] provinceNames;
    private LinearLayout backLayout;
    private RadioGroup radioGroup;
    private ImageView searchIcon;
    private Button submitButton;
    private Spinner weightSpinner;
    private ArrayAdapter weightAdapter;
    String[] weightOptions = {"0-5KG", "5-10KG", "11KG以上"};
    Spinner companySpinner, provinceSpinner;
    ArrayAdapter companyAdapter, provinceAdapter;
    List priceList;
    SubmitClickListener clickListener = new SubmitClickListener(this);
    EditText senderName, senderPhone, senderAddr;
    private EditText message;
    EditText recipientName, recipientPhone, recipientAddr, recipientTel;
    EditText firstPriceText, addPriceText;
    int courierId, flag = 0, provinceId, companyIndex;
    int resultCode;

    String priceListUrl = "http://api.shop.example/cityBird/o2omarket/appurl/express-pro-list.action?courierID=%d";

    List expressList;

    /**
     * Puts courierId into the %d, so courierId 3 gives courierID=3. The request runs on a new
     * thread.
     */
    final void loadPriceList() {
        String url = String.format(priceListUrl, courierId);
        new Thread(new ExpressPriceLoadThread(this, url)).start();
    }

    Handler spinnerUpdateHandler = new SpinnerUpdateHandler(this);

    /**
     * Returns the JSON text that was submitted. It returns the literal "JSONException" if building
     * the payload failed, and in that case no thread is started. The payload wraps a single order,
     * like {"express":[{"name":...,"addr":...,...,"flag":0}]}.
     */
    final String submitExpress() {
        String json = "JSONException";
        try {
            //首先组拼express对象
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", recipientName.getText().toString());
            jsonObject.put("addr", recipientAddr.getText().toString());
            jsonObject.put("mobile", recipientPhone.getText().toString());
            jsonObject.put("tel", recipientTel.getText().toString());
            // company, provinceId and weight come from activity fields, not from views. provinceId
            // and flag are sent as numbers, and the rest as strings.
            jsonObject.put("company", company);
            jsonObject.put("provinceID", provinceId);

            jsonObject.put("heavy", weight);
            jsonObject.put("sendName", senderName.getText().toString());
            jsonObject.put("sendPhone", senderPhone.getText().toString());
            jsonObject.put("sendAddr", senderAddr.getText().toString());
            jsonObject.put("note", message.getText().toString());
            jsonObject.put("zoneID", AppData.geoZoneId);
            jsonObject.put("flag", flag);

            //组拼成express list
            JSONObject totalJson = new JSONObject();
            JSONArray expressArray = new JSONArray();
            expressArray.put(jsonObject);
            totalJson.put("express", expressArray);
            json = totalJson.toString();
            System.out.println("json = " + json);

            // Started inside the try block, so it runs only when every put has succeeded.
            Thread thread = new OrderSubmitThread(this, json);
            thread.start();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    HttpFetcher fetcher = new HttpFetcher();

    Handler orderResultHandler = new OrderResultHandler(this);

    private void initViews() {
        expressList = new ArrayList<>();
        // Matches weightOptions[0], the spinner's first entry, so a submit without touching the
        // spinner still sends a weight from the list.
        weight = "0-5KG";
        backLayout = (LinearLayout) findViewById(R.id.layout_back);
        backLayout.setOnClickListener(clickListener);
        searchIcon = (ImageView) findViewById(R.id.iv_search);
        searchIcon.setVisibility(View.GONE);
        senderName = (EditText) findViewById(R.id.et_sender);
        senderPhone = (EditText) findViewById(R.id.et_senderPhone);
        senderAddr = (EditText) findViewById(R.id.et_senderAddr);
        message = (EditText) findViewById(R.id.et_message);
        recipientName = (EditText) findViewById(R.id.et_recipient);
        recipientPhone = (EditText) findViewById(R.id.et_recipientPhone);
        recipientAddr = (EditText) findViewById(R.id.et_recipientAddr);
        recipientTel = (EditText) findViewById(R.id.et_recipientTel);
        companySpinner = (Spinner) findViewById(R.id.company);
        weightSpinner = (Spinner) findViewById(R.id.weight);
        provinceSpinner = (Spinner) findViewById(R.id.province);
        firstPriceText = (EditText) findViewById(R.id.firstPrice);
        addPriceText = (EditText) findViewById(R.id.addPrice);

        submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(clickListener);

        radioGroup = (RadioGroup) findViewById(R.id.myRadioproup);
        radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this));

        companySpinner.setOnItemSelectedListener(new CompanySelectedListener(this));

        // The item and drop-down rows use the app's own spinner layouts.
        weightAdapter = new ArrayAdapter(this, R.layout.simple_spinner_item, weightOptions);

        weightAdapter.setDropDownViewResource(R.layout.drop_down_item);
        weightSpinner.setAdapter(weightAdapter);
        weightSpinner.setOnItemSelectedListener(new WeightSelectedListener(this));


    }

    private void loadCompanyList() {
        String url = "http://api.shop.example/cityBird/o2omarket/appurl/express-com-list.action";
        Thread thread = new Thread(new ExpressCompanyLoadThread(this, url));
        thread.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_kd);
        // initViews runs first, so the views and expressList exist before the company load begins.
        initViews();
        loadCompanyList();
    }
}
