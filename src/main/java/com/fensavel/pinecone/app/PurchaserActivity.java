/*
 * Collects the purchaser's name, phone, email, street and city/district for the order held by
 * PineCone, checks them, writes them into that NewOrder and returns RESULT_OK to the caller. City
 * and district choices come from Realm. onResume shows stored cities or loads them from a file,
 * and getCityDone/getCityFail fall back to an API fetch that rewrites the City table and refills
 * the spinner. Both spinners share one selection listener that tells them apart by the City or
 * District tag their adapters set on each view. mCityID, mDistrictID and mAreaCode stay at -1
 * until a real selection is made. The Realm instance opened in onCreate is closed in onDestroy, so
 * async callbacks check it before use.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.model.City;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.District;
import com.fensavel.pinecone.model.NewOrder;
import com.fensavel.pinecone.model.OrderFlow;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.TimeUtil;
import com.fensavel.pinecone.util.ToastUtil;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity for filling purchaser
 *
 */
public class PurchaserActivity extends BaseActivity implements Spinner.OnItemSelectedListener, DialogInterface.OnClickListener, TextWatcher {

    private FragmentManager mFragmentManager;
    private EditText mChtNameView;
    private EditText mPhoneNumberView;
    private EditText mEmailView;
    private EditText mStreetView;

    private Spinner mCitySpinner;
    private Spinner mDistrictSpinner;

    private Button mButton;

    /**
     * Shared order taken from the PineCone instance; updateInfoView reads its buyer fields to
     * prefill the form and attemptSend writes them back in place.
     */
    private NewOrder mNewOrder;

    /**
     * Snapshots of the text fields, refreshed by attemptSend and checkIfModify before they compare
     * or store anything.
     */
    private String mChtName;
    private String mPhoneNumber;
    private String mEmail;
    private String mStreet;
    private String mCityName;
    private String mDistrictName;

    private CityAdapter mCityAdapter;
    private DistrictAdapter mDistrictAdapter;

    /**
     * -1 marks "not chosen"; attemptSend refuses to send and checkIfModify reports a change while
     * any of these is still -1.
     */
    private int mCityID = -1;
    private int mDistrictID = -1;
    private int mAreaCode = -1;

    /**
     * Backing list for the city spinner; after updateCityDistrictView it starts with an unsaved
     * placeholder City, so index i here equals spinner position i.
     */
    private RealmList<City> mCityArrayList = new RealmList<>();
    /**
     * Districts of the currently selected city, used to map a district name or saved id back to
     * its id, name, area code and spinner position.
     */
    private RealmList<District> mDistrictArrayList = new RealmList<>();

    // 若有顯示上次輸入資訊, 需在執行 city spinner 的 onItemSelect 時, 再一次將 district spinner 顯示設為上次的資訊
    private boolean updateInfoComplete = true;

    private Context mContext;
    private Context mApplicationContext;

    private Realm mRealm;

    /**
     * Static so the static adapter classes can read them; they are filled in onCreate before any
     * adapter draws a row.
     */
    private static int dropDownGreyColor = -1;
    private static int dropDownBlackColor = -1;

    /**
     * Implement of Activity.onCreate()
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_purchaser);

        mContext = this;
        mApplicationContext = this.getApplicationContext();

        mFragmentManager = this.getSupportFragmentManager();

        // attemptSend changes this object directly rather than a copy held by the activity.
        mNewOrder = PineCone.getInstance(mApplicationContext).getNewOrder();

        dropDownGreyColor = ContextCompat.getColor(this, R.color.colorCode_8A8A8A);
        dropDownBlackColor = ContextCompat.getColor(this, R.color.colorCode_5A5A5A);

        setTrackingTag(getString(R.string.ga_purchaser));

        // Realm must be open before onResume, which reads cities through mRealm right after
        // setupViews has built the spinners and adapters.
        openRealm();

        setupViews();
    }

    /**
     * Implement of Activity.onDestroy()
     */
    @Override
    protected void onDestroy() {

        // Closing before super.onDestroy lets later API callbacks see a null or closed Realm and
        // skip their database work.
        closeRealm();

        super.onDestroy();
    }

    /**
     * initial realm
     */
    private void openRealm() {

        // If the default instance fails for a migration or any other reason, the configuration
        // from Constant is tried. If that call also throws, the finally block still runs and the
        // exception then propagates.
        try {
            mRealm = Realm.getDefaultInstance();

        } catch (RealmMigrationNeededException e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());

        } catch (Exception e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());

        } finally {
            if (mRealm != null) {
                // Auto-refresh lets this thread's queries see the rows written by the async
                // transaction in doGetCityViaAPI.
                mRealm.setAutoRefresh(true);
            }
        }
    }

    /**
     * close realm
     */
    private void closeRealm() {

        // 在 RESUMED 狀態執行 API 請求結束後會跑進 getCityDone() 但此時 realm 可能會被釋放成 null
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            // Nulling the field lets getCityDone tell that Realm is gone and fetch from the API
            // instead of touching a closed instance.
            mRealm = null;
        }
    }

    /**
     * Implement of Activity.onResume()
     */
    @Override
    protected void onResume() {

        super.onResume();

        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "");

        // Whatever checkCityExist does with the Realm, the stored-data flag read next decides
        // between showing local data and loading it.
        checkCityExist(mRealm);

        // If city data is already stored and not yet shown, update the view immediately
        if (PineCone.getInstance(mApplicationContext).getCDInsert()) {
            // Fills the spinner only when it is empty, so returning to the screen does not replace
            // the adapter and reset the city the user already picked.
            if (mCityAdapter.getCount() == 0) {
                updateCityData();
            }

        } else {
            insertCityFromFile(mRealm);
        }
    }

    /**
     * get city from realm and update spinner
     */
    private void updateCityData() {

        // The cities are read from whatever is currently stored; the district lists come along
        // through each City's district field.
        RealmResults<City> cities = mRealm
                .where(City.class)
                .findAll();

        // With no stored cities nothing changes and the spinner stays empty, so the next onResume
        // or getCityDone tries again.
        if (cities.size() > 0) {
            mCityArrayList.clear();
            mCityArrayList.addAll(cities);

            // Must run before updateInfoView, which depends on the placeholder at index 0 for its
            // loop index to match the spinner position.
            updateCityDistrictView();
            updateInfoView();
        }
    }

    /**
     * Setup needed views
     */
    private void setupViews() {

        setToolbar(R.string.title_activity_purchaser);
        updateToolbar();

        mButton = findViewById(R.id.send);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptSend();
            }
        });

        mCitySpinner = findViewById(R.id.city);
        mDistrictSpinner = findViewById(R.id.district);

        mCityAdapter = new CityAdapter(this);
        mDistrictAdapter = new DistrictAdapter(this);

        mChtNameView = findViewById(R.id.chtName);
        // Both free-text name and street fields use the same emoji input filter. Emoticons pasted
        // past it are still caught in attemptSend.
        mChtNameView.setFilters(new InputFilter[]{FormCheckUtil.EMOJI_FILTER});

        mPhoneNumberView = findViewById(R.id.phone);
        // Flags the phone field while typing. "0" passes, "1" is flagged, "08" is flagged for not
        // starting with 09, and "09a" passes the prefix check but is flagged as not all digits.
        // The error is only ever set here, never cleared.
        mPhoneNumberView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 判斷輸入範例
                // 1. 輸入第一碼時判斷是否為 0
                // 2. 輸入第二碼後才判斷是否為 09 && 只能輸入數字

                // 當輸入長度為1時才執行(輸入: 0)
                if (s.length() == 1) {
                    // 當輸入長度為1時，判斷該位數是否不為零
                    if (!s.toString().endsWith("0")) {
                        mPhoneNumberView.setError(getString(R.string.warming_phone_format_error));
                    }

                    // 大於一碼執行 && 當輸入後才判斷該位數是否為 09
                } else if (s.length() > 1) {
                    if (!s.toString().startsWith("09")) {
                        mPhoneNumberView.setError(getString(R.string.warming_phone_format_error));
                    }
                }

                // 取出後只能判斷是否為純數字
                if (s.length() > 1) {
                    if (!TextUtils.isDigitsOnly(s)) {
                        mPhoneNumberView.setError(getString(R.string.warming_phone_format_error));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEmailView = findViewById(R.id.email);

        mStreetView = findViewById(R.id.street);
        mStreetView.setHint(R.string.label_purchaser_street);
        mStreetView.setFilters(new InputFilter[]{FormCheckUtil.EMOJI_FILTER});
    }

    /**
     * Update city, district view
     */
    private void updateCityDistrictView() {

        // The district list is emptied because the city list is being rebuilt and no city is
        // selected yet.
        mDistrictArrayList.clear();

        // Placeholder row with only a label name and no stored id. Selecting it resets the city
        // and district ids to -1 in onItemSelected.
        City firstCity = new City();
        firstCity.realmSet$city_name(getString(R.string.label_city));

        // Shifts every real city up one position, which CityAdapter relies on by colouring
        // position 0 grey.
        mCityArrayList.add(0, firstCity);

        mCityAdapter.setCityData(mCityArrayList);
        mCityAdapter.setDropDownViewResource(R.layout.item_list_spinner);
        mCitySpinner.setAdapter(mCityAdapter);

        // Setting the adapter selects position 0, so the placeholder branch of onItemSelected runs
        // once the listener is attached.
        mCitySpinner.setOnItemSelectedListener(this);
        mDistrictSpinner.setOnItemSelectedListener(this);
    }

    /**
     * Update purchaser information view, go back from payment
     */
    private void updateInfoView() {

        // Each text field is filled only when the order already has a value, and the cursor is
        // moved to the end of the restored text.
        if (!FormCheckUtil.checkEmptyNull(mNewOrder.buyer_name)) {
            mChtNameView.setText(mNewOrder.buyer_name);
            mChtNameView.setSelection(mNewOrder.buyer_name.length());
        }

        if (!FormCheckUtil.checkEmptyNull(mNewOrder.buyer_phone)) {
            mPhoneNumberView.setText(mNewOrder.buyer_phone);
            mPhoneNumberView.setSelection(mNewOrder.buyer_phone.length());
        }

        if (!FormCheckUtil.checkEmptyNull(mNewOrder.buyer_email)) {
            mEmailView.setText(mNewOrder.buyer_email);
            mEmailView.setSelection(mNewOrder.buyer_email.length());
        }

        if (!FormCheckUtil.checkEmptyNull(mNewOrder.buyer_add_street)) {
            mStreetView.setText(mNewOrder.buyer_add_street);
            mStreetView.setSelection(mNewOrder.buyer_add_street.length());
        }

        // Zero in either id means no address was saved, so there is nothing to reselect; this also
        // keeps the placeholder, which has no id, from matching.
        if (mNewOrder.buyer_add_city != 0 && mNewOrder.buyer_add_district != 0) {
            for (int i = 0; i < mCityArrayList.size(); i++) {
                if (mCityArrayList.get(i).realmGet$city_id() == mNewOrder.buyer_add_city) {

                    mDistrictArrayList.clear();
                    mDistrictArrayList.addAll(mCityArrayList.get(i).realmGet$district());

                    // The spinner reports this selection later through onItemSelected, which
                    // replaces the district adapter and resets its selection. The saved district
                    // therefore cannot be selected here and is deferred through
                    // updateInfoComplete.
                    mCitySpinner.setSelection(i);

                    // 設為 false 讓 city spinner 會執行 onItemSelect 將 district 顯示為上次資訊
                    updateInfoComplete = false;

                    break;
                }
            }
        }

        // The keypad is opened only for an empty name, which is the case on a first visit with no
        // saved buyer.
        if (mChtNameView.getText().length() == 0) {
            mChtNameView.requestFocus();
            showKeypad();
        }
    }

    /**
     * Attempt key in form
     */
    private void attemptSend() {

        // Old errors are cleared first so only the field that fails this attempt shows one.
        mChtNameView.setError(null);
        mPhoneNumberView.setError(null);
        mEmailView.setError(null);
        mStreetView.setError(null);

        mChtName = mChtNameView.getText().toString();
        mPhoneNumber = mPhoneNumberView.getText().toString();
        mEmail = mEmailView.getText().toString();
        mStreet = mStreetView.getText().toString();

        // 檢查交易姓名是否有表情符號
        if (FormCheckUtil.checkHasEmoticons(mChtName)) {

            // Confirming strips the emoticons and reruns the whole check; returning here stops
            // validation until the user answers.
            DialogUtil.showAlertDialog(mFragmentManager, null, getString(R.string.warming_replace_name_emoticon), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // 移除姓名中的表情符號
                    removeNameEmoticons();

                    // 再次執行判斷是否表單填寫正確
                    attemptSend();
                }
            });

            return;
        }

        // 檢查收件地址是否有表情符號
        if (FormCheckUtil.checkHasEmoticons(mStreet)) {

            // The street gets the same treatment as the name, and it is reached only once the name
            // has no emoticons left.
            DialogUtil.showAlertDialog(mFragmentManager, null, getString(R.string.warming_replace_address_emoticon), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // 移除地址中的表情符號
                    removeAddressEmoticons();

                    // 再次執行判斷是否表單填寫正確
                    attemptSend();

                }
            });

            return;
        }

        // From here on each check returns at its first failure, so one attempt marks at most one
        // field. The empty case and the format case get different messages.
        if (!FormCheckUtil.checkName(mChtName)) {

            if (FormCheckUtil.checkEmptyNull(mChtName)) {
                mChtNameView.setError(getString(R.string.warming_name_empty_error));

            } else {
                mChtNameView.setError(getString(R.string.warming_name_format_error));
            }

            mChtNameView.requestFocus();
            return;
        }

        // Length failures are shown both as a field error and as an alert dialog.
        if (!FormCheckUtil.checkNameLengthValid(mChtName)) {
            mChtNameView.setError(getString(R.string.warming_name_length_not_valid_purchaser));
            mChtNameView.requestFocus();

            DialogUtil.showAlertDialog(mFragmentManager, "", getString(R.string.warming_name_length_not_valid_purchaser), null);

            return;
        }

        // The extra name rules apply only when a convenience-store delivery is enabled and the
        // order's deliver_type is one of those two stores. They are checked in order: invalid
        // characters, then length, then the store-specific format.
        if (mNewOrder.isCVSFamiEnable || mNewOrder.isCVS711Enable) {

            if ("cvs_fami".equals(mNewOrder.deliver_type) || "cvs_711".equals(mNewOrder.deliver_type)) {
                if (FormCheckUtil.checkNameNotValid(mChtName)) {
                    mChtNameView.setError(getString(R.string.warming_name_purchaser_cht_error));
                    mChtNameView.requestFocus();

                    DialogUtil.showAlertDialog(mFragmentManager, "", getString(R.string.warming_name_purchaser_cht_error), null);

                    return;

                } else if (!FormCheckUtil.checkCVSNameLengthValid(mChtName)) {
                    mChtNameView.setError(getString(R.string.warming_cvs_name_length_not_match_purchaser));
                    mChtNameView.requestFocus();

                    DialogUtil.showAlertDialog(mFragmentManager, "", getString(R.string.warming_cvs_name_length_not_match_purchaser), null);

                    return;

                } else if (!FormCheckUtil.checkCVSNameValid(mChtName)) {
                    mChtNameView.setError(getString(R.string.warming_cvs_name_not_valid_purchaser));
                    mChtNameView.requestFocus();

                    DialogUtil.showAlertDialog(mFragmentManager, "", getString(R.string.warming_cvs_name_not_valid_purchaser), null);

                    return;
                }
            }
        }

        // Phone, email and street follow the same pattern: an empty-specific message or a format
        // message, focus on the field, then stop.
        if (!FormCheckUtil.checkPhone(mPhoneNumber)) {

            if (FormCheckUtil.checkEmptyNull(mPhoneNumber)) {
                mPhoneNumberView.setError(getString(R.string.warming_phone_empty_error));

            } else {
                mPhoneNumberView.setError(getString(R.string.warming_phone_format_error));
            }

            mPhoneNumberView.requestFocus();
            return;
        }

        if (!FormCheckUtil.checkEmail(mEmail)) {

            if (FormCheckUtil.checkEmptyNull(mEmail)) {
                mEmailView.setError(getString(R.string.warming_email_empty_error));

            } else {
                mEmailView.setError(getString(R.string.warming_email_format_error));
            }

            mEmailView.requestFocus();
            return;
        }

        if (!FormCheckUtil.checkStreet(this, mStreet)) {

            if (FormCheckUtil.checkEmptyNull(mStreet)) {
                mStreetView.setError(getString(R.string.warming_street_empty_error));

            } else {
                mStreetView.setError(getString(R.string.warming_street_format_error));
            }

            mStreetView.requestFocus();
            return;
        }

        // check city and district selection
        if (mCityID == -1) {

            if (!isDestroy()) {
                DialogUtil.showAlertDialog(mFragmentManager, null, getString(R.string.warming_choose_city_first), null);
            }

            return;
        }

        if (mDistrictID == -1) {

            if (!isDestroy()) {
                DialogUtil.showAlertDialog(mFragmentManager, null, getString(R.string.warming_choose_district_first), null);
            }

            return;
        }

        if (mNewOrder != null) {
            mNewOrder.buyer_add_city = mCityID;
            mNewOrder.buyer_add_district = mDistrictID;
            mNewOrder.buyer_name = mChtName;
            mNewOrder.buyer_email = mEmail;
            mNewOrder.buyer_add_street = mStreet;
            mNewOrder.buyer_phone = mPhoneNumber;
            // Joins area code, a space, city, district and street with no separators between the
            // last three. For example, area code 100 with city X, district Y and street Z gives
            // "100 XYZ".
            mNewOrder.buyer_full_add = mAreaCode + " " + mCityName + mDistrictName + mStreet;

            // The flow list is created on first use. Every successful send appends one new "buyer"
            // entry and keeps the earlier ones.
            if (mNewOrder.orderFlowArrayList == null) {
                mNewOrder.orderFlowArrayList = new ArrayList<>();
            }

            OrderFlow item = new OrderFlow();
            item.buyer_name = mNewOrder.buyer_name;
            item.receiver_name = mNewOrder.receiver_name;
            item.type = "buyer";
            item.time_stamp = TimeUtil.getTodayDateTimeString();

            mNewOrder.orderFlowArrayList.add(item);
        }

        hideKeypad();

        // RESULT_OK with the checkout intent is how the caller learns the purchaser data is now in
        // the shared order.
        setResult(RESULT_OK, IntentUtil.getCheckoutIntent());
        finish();
    }

    /**
     * Remove input emoticons on name
     */
    private void removeNameEmoticons() {
        // The cleaned text is written back to the view because the rerun of attemptSend reads the
        // name again from the view, not from mChtName.
        mChtName = FormCheckUtil.replaceEmoticons(mChtName);
        mChtNameView.setText(mChtName);
    }

    /**
     * Remove input emoticons on address street
     */
    private void removeAddressEmoticons() {
        // Same reason as for the name: the rerun reads the street from the view.
        mStreet = FormCheckUtil.replaceEmoticons(mStreet);
        mStreetView.setText(mStreet);
    }

    /**
     * Implement finish() to change animation
     */
    @Override
    public void finish() {

        super.finish();

        // The exit animation is replaced after super.finish; every way out of this screen (send,
        // back, dialog) goes through this override.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Without a view there is no tag to tell a city row from a district row, so the event is
        // ignored.
        if (view == null) {
            return;
        }

        // Both spinners report here; the tag that each adapter's getView puts on its row decides
        // which branch runs.
        if (view.getTag() instanceof City) {

            String cityName = ((City) view.getTag()).realmGet$city_name();

            // The placeholder resets both ids. The loop below still matches it by name and gives
            // the district spinner a single greyed placeholder entry.
            if (cityName.equals(getString(R.string.label_city))) {
                mCityID = -1;
                mDistrictID = -1;
            }

            boolean found = false;

            // Cities are matched by name, not by position, so if two cities share a name the first
            // one in the list wins.
            for (City city : mCityArrayList) {

                if (!city.realmGet$city_name().equals(cityName)) {
                    continue;
                }

                // A city without a district list, such as the placeholder, gets a one-item list
                // whose label reads as a prompt. The ids are not touched in this branch.
                if (city.realmGet$district() == null) {

                    RealmList<District> districts = new RealmList<>();

                    District district = new District();
                    district.realmSet$district_name(getString(R.string.label_district));

                    districts.add(district);

                    mDistrictAdapter.setDistrictData(districts);
                    mDistrictAdapter.setDropDownViewResource(R.layout.item_list_spinner);
                    mDistrictSpinner.setAdapter(mDistrictAdapter);

                } else {

                    // A new adapter resets the district spinner to its first entry, and that
                    // selection then comes back through the District branch below to set the
                    // district id, name and area code.
                    mDistrictAdapter.setDistrictData(city.realmGet$district());
                    mDistrictAdapter.setDropDownViewResource(R.layout.item_list_spinner);
                    mDistrictSpinner.setAdapter(mDistrictAdapter);

                    mCityID = city.realmGet$city_id();
                    mCityName = city.realmGet$city_name();

                    mDistrictArrayList.clear();
                    mDistrictArrayList.addAll(city.realmGet$district());
                }

                found = true;
                break;
            }

            // No matching city: leave the previous district selection untouched
            if (!found) {
                return;
            }

            // The flag is cleared before the loop so the saved district is restored only once,
            // right after updateInfoView. Later city changes by the user keep the default first
            // district.
            if (!updateInfoComplete) {
                updateInfoComplete = true;

                for (int i = 0; i < mDistrictArrayList.size(); i++) {
                    int districtId = mNewOrder.buyer_add_district;

                    // Positions in mDistrictArrayList match the adapter because both were filled
                    // from the same district list just above.
                    if (mDistrictArrayList.get(i).realmGet$district_id() == districtId) {
                        mDistrictSpinner.setSelection(i);
                        break;
                    }
                }
            }

        } else if (view.getTag() instanceof District) {

            // The district is matched by name in the current city's list; a name that is not found
            // leaves the district id, name and area code as they were.
            String districtName = ((District) view.getTag()).realmGet$district_name();

            for (District district : mDistrictArrayList) {

                if (!districtName.equals(district.realmGet$district_name())) {
                    continue;
                }

                mDistrictID = district.realmGet$district_id();
                mDistrictName = district.realmGet$district_name();
                mAreaCode = district.realmGet$area_code();

                break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {}

    /**
     * Implement of BaseActivity.onBackPressed()
     */
    @Override
    public void onBackPressed() {

        // An incomplete or changed form asks for confirmation, and this activity's onClick
        // finishes when the dialog is answered. An unchanged, complete form closes at once.
        if (checkIfModify()) {

            if (!isDestroy()) {
                DialogUtil.showAlertDialog(mFragmentManager, null, getString(R.string.warming_purchaser_info_not_sending), this);
            }

        } else {
            finish();
        }
    }

    /**
     * Check information ready or not
     *
     * @return true if the form is incomplete or differs from the saved order
     */
    private boolean checkIfModify() {

        // The text snapshots are refreshed here as well, so they reflect the form even when
        // attemptSend was never run.
        mChtName = mChtNameView.getText().toString();
        mPhoneNumber = mPhoneNumberView.getText().toString();
        mStreet = mStreetView.getText().toString();
        mEmail = mEmailView.getText().toString();

        // An incomplete form always counts as modified, so backing out of a blank form still asks
        // for confirmation.
        if (mChtName.length() == 0 || mPhoneNumber.length() == 0 || mStreet.length() == 0 || mEmail.length() == 0 || mCityID == -1 || mDistrictID == -1 || mAreaCode == -1) {
            return true;
        }

        // Compares with the saved order. If the user came back from payment and changed nothing,
        // every test is false and back closes without a dialog. A null saved string never equals
        // the typed text, so it counts as a change.
        return !mChtName.equals(mNewOrder.buyer_name)
                || !mPhoneNumber.equals(mNewOrder.buyer_phone)
                || !mStreet.equals(mNewOrder.buyer_add_street)
                || !mEmail.equals(mNewOrder.buyer_email)
                || mNewOrder.buyer_add_city != mCityID
                || mNewOrder.buyer_add_district != mDistrictID;
    }

    /**
     * Get city data done callback
     */
    @Override
    protected void getCityDone() {

        // With Realm closed the stored data cannot be read, so the lists are fetched from the API
        // instead.
        if (mRealm == null || mRealm.isClosed()) {
            doGetCityViaAPI();

        } else {
            // Check has new city data
            checkCityExist(mRealm);

            // The flag checked after checkCityExist decides: stored data refills the spinner,
            // anything else falls through to the API.
            if (PineCone.getInstance(mApplicationContext).getCDInsert()) {
                updateCityData();

            } else {
                doGetCityViaAPI();
            }
        }
    }

    /**
     * 拉取 city, district 資料失敗後執行
     * 後續執行 API 取得 City 資料
     */
    @Override
    protected void getCityFail() {
        doGetCityViaAPI();
    }

    /**
     * 被本地端釋放 city, district 或是拉取檔案 fail 時執行
     * 嘗試從 api 抓取 city district 在存入本地端
     */
    private void doGetCityViaAPI() {

        if (!isDestroy()) {
            // The progress dialog is hidden again in both the success and error listeners.
            DialogUtil.showProgressDialog(mContext, mFragmentManager, null, getString(R.string.label_waiting));
        }

        APIRequest.doGetCityDistrict(mApplicationContext, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (!isDestroy()) {
                    DialogUtil.hideProgressDialog(mFragmentManager);
                }

                if (JsonParserUtil.isSuccess(response)) {

                    // optJSONArray gives null when the key is missing or not an array, which leads
                    // to the failure branch below.
                    final JSONArray cities = response.optJSONArray("city_districts");

                    // The response can arrive after onDestroy has closed Realm, so the write is
                    // skipped then.
                    if (mRealm != null && !mRealm.isClosed() && cities != null) {

                        // Old cities are deleted and the JSON array inserted in one background
                        // transaction. The insert sits in finally, so it runs whether or not the
                        // delete throws.
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                try {
                                    RealmResults<City> results = realm.where(City.class).findAll();

                                    results.deleteAllFromRealm();

                                } catch (Exception e) {
                                } finally {
                                    // insert new city data after delete all
                                    realm.createOrUpdateAllFromJson(City.class, cities);
                                }
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {

                                // Marks the data as stored so later onResume calls read Realm
                                // instead of loading again, then rebuilds the spinner from the new
                                // rows.
                                PineCone.getInstance(mApplicationContext).setCDInsert(true);

                                updateCityData();
                            }
                        });

                    } else {
                        // Clearing the flag makes the next onResume load the city data again
                        // instead of trusting Realm.
                        PineCone.getInstance(mApplicationContext).setCDInsert(false);

                        ToastUtil.showWarningToast(mContext, getString(R.string.warming_api_get_error));
                    }

                } else {
                    PineCone.getInstance(mApplicationContext).setCDInsert(false);

                    // The server's "msg" field is shown as the warning text.
                    String errorMessage = response.optString("msg");
                    ToastUtil.showWarningToast(mContext, errorMessage);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (!isDestroy()) {
                    DialogUtil.hideProgressDialog(mFragmentManager);
                }

                ToastUtil.showWarningToast(mContext, error.getLocalizedMessage());
            }
        });
    }

    /**
     * DialogInterface.OnClickListener.onClick(DialogInterface, int) implement
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Any click reported through this listener, from the back-press dialog, leaves without
        // saving the form.
        finish();
    }

    /**
     * TextWatcher.onTextChanged(CharSequence, int, int, int) implement
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // 判斷輸入範例
        // 1. 輸入第一碼時判斷是否為 0
        // 2. 輸入第二碼後才判斷是否為 09 && 只能輸入數字

        // 當輸入長度為1時才執行(輸入: 0)
        if (s.length() == 1) {
            // 當輸入長度為1時，判斷該位數是否不為零
            if (!s.toString().endsWith("0")) {
                mPhoneNumberView.setError(getString(R.string.warming_phone_format_error));
            }

            // 大於一碼執行 && 當輸入後才判斷該位數是否為 09
        } else if (s.length() > 1) {
            if (!s.toString().startsWith("09")) {
                mPhoneNumberView.setError(getString(R.string.warming_phone_format_error));
            }
        }

        // 取出後只能判斷是否為純數字
        if (s.length() > 1 && !TextUtils.isDigitsOnly(mPhoneNumberView.getText().toString())) {
            mPhoneNumberView.setError(getString(R.string.warming_phone_format_error));
        }
    }

    /**
     * TextWatcher.afterTextChanged(Editable) implement
     */
    @Override
    public void afterTextChanged(Editable s) {}

    /**
     * TextWatcher.beforeTextChanged(CharSequence, int, int, int) implement
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    /**
     * Adapter for the district spinner. It reads the static drop-down colours, so they must be set
     * in onCreate before the spinner draws.
     */
    public static final class DistrictAdapter extends ArrayAdapter<District> {

        public DistrictAdapter(Context context) { super(context, R.layout.item_list_spinner); }

        /**
         * Replaces the whole content and notifies once, so the spinner sees a fresh list each time
         * a city is chosen.
         */
        public void setDistrictData(RealmList<District> districts) {
            clear();

            for (District item : districts) {
                add(item);
            }

            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner, parent, false);
            }

            String districtName = getItem(position).realmGet$district_name();

            // Default district and district != default , color settings
            TextView primaryText = convertView.findViewById(R.id.primaryText);
            // A list with one entry is coloured as the placeholder; this also greys a real city
            // that has only one district.
            if (getCount() == 1) {
                primaryText.setTextColor(dropDownGreyColor);
            } else {
                primaryText.setTextColor(dropDownBlackColor);
            }
            primaryText.setText(districtName);
            // onItemSelected depends on this tag to recognise a district row and find its name.
            convertView.setTag(getItem(position));

            return convertView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_list_spinner, parent, false);
            }

            String districtName = getItem(position).realmGet$district_name();

            // 行政區下拉欄位編輯
            TextView primaryText = convertView.findViewById(R.id.primaryText);
            // In the drop-down, the placeholder district reads as a prompt to choose a city first
            // and gets no tag.
            if (districtName.equals(getContext().getString(R.string.label_district))) {
                primaryText.setText(R.string.warming_choose_city_first);
            } else {
                primaryText.setText(districtName);
                convertView.setTag(getItem(position));
            }

            return convertView;
        }
    }

    /**
     * Adapter for the city spinner, where position 0 is always the placeholder added by
     * updateCityDistrictView.
     */
    public static final class CityAdapter extends ArrayAdapter<City> {

        public CityAdapter(Context context) {
            super(context, R.layout.item_list_spinner);
        }

        public void setCityData(RealmList<City> cities) {
            clear();

            for (City item : cities) {
                add(item);
            }

            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner, parent, false);
            }

            String cityName = getItem(position).realmGet$city_name();

            TextView primaryText = convertView.findViewById(R.id.primaryText);

            // Only position 0, the placeholder, is drawn grey; any real city is drawn in the
            // darker colour.
            if (position == 0) {
                primaryText.setTextColor(dropDownGreyColor);

            } else {
                primaryText.setTextColor(dropDownBlackColor);
            }

            primaryText.setText(cityName);
            convertView.setTag(getItem(position));

            return convertView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_list_spinner, parent, false);
            }

            String cityName = getItem(position).realmGet$city_name();

            TextView primaryText = convertView.findViewById(R.id.primaryText);
            primaryText.setText(cityName);
            // The drop-down rows carry the City too, the same object getView tags, for
            // onItemSelected.
            convertView.setTag(getItem(position));

            return convertView;
        }

        @Override
        public int getCount() {
            return super.getCount();
        }
    }
}
