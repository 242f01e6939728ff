/*
 * Edits the receiver part of the shared in-progress order that PineCone holds: name and phone,
 * then either a home address or a convenience-store branch, plus an elevator choice for customized
 * shipping. A home address is built from city and district spinners and a street field, and a
 * branch comes back from a picker activity. onCreate opens Realm and shows views to match the
 * order's deliver_type and shipping_type. onResume loads the non-island city list, or starts
 * inserting it from a file, in which case getCityDone fills the form later. It then prefills
 * fields from the order. Spinner callbacks keep mCityID, mDistrictID, mAreaCode and the names
 * current. attemptSend validates, writes the receiver fields back into the order, appends an
 * OrderFlow entry and finishes with RESULT_OK.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.model.CityModel;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.NewOrder;
import com.fensavel.pinecone.model.OrderFlow;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.TimeUtil;

import info.hoang8f.android.segmented.SegmentedGroup;

import io.realm.Realm;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;

/**
 * The activity is itself the listener for the spinners, the same-as-buyer checkbox, the back-press
 * confirm dialog, the phone field's text watcher and the choose-branch click. Each callback below
 * therefore works on the shared member state rather than on its arguments alone.
 */
public class AddresseeActivity extends BaseActivity implements
        AdapterView.OnItemSelectedListener,
        CompoundButton.OnCheckedChangeListener,
        DialogInterface.OnClickListener,
        TextWatcher, View.OnClickListener {
    /* instance handle */
    private Realm mRealm;
    /**
     * Points at this activity; used for PineCone lookups, which return the shared order and the
     * city list.
     */
    private Context mContext;
    /**
     * Application context passed to the analytics call in onResume.
     */
    private Context mApplicationContext;
    private FragmentManager mFragmentManager;

    /* Instance */
    private NewOrder mNewOrder;

    /* variable */
    private final static int REQUEST_PICK_CVS_BRANCH = 1008;

    /**
     * -1 means no city chosen; attemptSend and checkIfModify both test for this value.
     */
    private int mCityID = -1;
    /**
     * -1 means no district chosen; it is reset together with mCityID when the city placeholder is
     * selected.
     */
    private int mDistrictID = -1;
    /**
     * Non-island cities with a placeholder inserted at index 0, so a spinner position equals an
     * index in this list.
     */
    private ArrayList<CityModel> mCityArrayList = new ArrayList<>();
    private CityAdapter mCityAdapter;

    /**
     * Districts of the currently selected city; onItemSelected looks district names up here and
     * the pending auto-selection searches it for an id.
     */
    private ArrayList<CityModel.DistrictModel> mDistrictArrayList = new ArrayList<>();
    private DistrictAdapter mDistrictAdapter;

    /**
     * Static so the static nested adapters can read them; onCreate sets both colours before any
     * spinner is drawn.
     */
    private static int dropDownGreyColor = -1;
    private static int dropDownBlackColor = -1;

    /* UI References Addressee Form */
    private Spinner mCitySpinner;
    private Spinner mDistrictSpinner;
    /**
     * Area code of the chosen district, -1 until one is picked; it leads the full address string
     * built in attemptSend.
     */
    private int mAreaCode = -1;
    private String mCityName;
    private String mDistrictName;
    private CheckBox mCheckBox;
    private EditText mChtNameView;
    private EditText mPhoneNumberView;
    private EditText mStreetView;
    private Button mButton;
    private String mChtName;
    private String mPhoneNumber;
    private String mStreet;
    /**
     * False while a city has been selected in code and the matching district still has to be
     * auto-selected by the next city callback.
     */
    private boolean updateInfoComplete = true;
    /**
     * Picks whether that pending district auto-selection looks for the buyer's or the receiver's
     * district id.
     */
    private boolean sameAsPurchaser = false;

    /* UI References Addressee Custom CVS */
    private View mDeliveryHomeGroup;
    private View mDeliveryCVSGroup;
    private View mChooseCVS;
    private View mCustomDeliveryLayout;
    private SegmentedGroup mElevatorGroup;
    private RadioButton mNoElevatorBtn;
    private RadioButton mHasElevatorBtn;
    private TextView mChooseCVSLabel;
    private View mCVSInfo;
    private TextView mCVSBranchAddressTextView;
    private TextView mCVSBranchNameTextView;
    private TextView mCustomWarmingText;
    /**
     * These four fields hold the latest branch returned by the picker. They are copied into the
     * order only when all four are non-empty.
     */
    private String mCVSId;
    private String mCVSBranchName;
    private String mCVSBranchAddress;
    private String mCVSPartner;
    /**
     * The name and phone typed before the branch picker opens. updateInfoView prefers these over
     * the order's values, so text entered before leaving is kept.
     */
    private String mTempChtName;
    private String mTempPhoneNumber;
    /**
     * Mirrors the elevator radio group; it is stored in the order as 1 or 0.
     */
    private boolean mHasElevator = false;

    /**
     * Fixes the order of setup steps. The colours must exist before the adapters draw, Realm must
     * be open before onResume passes it to checkCityExist, and setupViews must run before
     * updateFloorView touches mCustomDeliveryLayout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addressee);

        mContext = this;
        mApplicationContext = getApplicationContext();
        mFragmentManager = getSupportFragmentManager();
        // The order object is shared, so every assignment to its fields in this activity changes
        // the checkout's data directly.
        mNewOrder = PineCone.getInstance(mContext).getNewOrder();

        dropDownGreyColor = ContextCompat.getColor(this, R.color.colorCode_8A8A8A);
        dropDownBlackColor = ContextCompat.getColor(this, R.color.colorCode_5A5A5A);

        setTrackingTag(getString(R.string.ga_addressee));

        openRealm();
        setupViews();
        updateFloorView();
    }

    @Override
    protected void onDestroy() {
        // Closes Realm before the base class tears down.
        closeRealm();
        super.onDestroy();
    }

    /**
     * Uses the default Realm and falls back to Constant's configuration when a migration is
     * needed. The finally block turns on auto refresh for whichever instance was opened; other
     * exceptions still propagate.
     */
    private void openRealm() {
        try {
            mRealm = Realm.getDefaultInstance();
        } catch (RealmMigrationNeededException exception) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } finally {
            if (mRealm != null) {
                mRealm.setAutoRefresh(true);
            }
        }
    }

    private void closeRealm() {
        // The null and isClosed guard makes a repeated close a no-op, and clearing the field marks
        // the instance as gone.
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
    }

    /**
     * Runs on every resume, including the return from the branch picker. It rebuilds the spinners
     * and refills the form; when no cities are loaded yet it only starts the file insert and
     * leaves the fill to getCityDone.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "");
        checkCityExist(mRealm);
        if (PineCone.getInstance(mContext).getNonIslandCityList().size() > 0) {
            updateView();
            updateInfoView();
        } else {
            insertCityFromFile(mRealm);
        }
    }

    /**
     * Looks up every view, attaches listeners and sets visibility from the order's delivery and
     * shipping types.
     */
    private void setupViews() {
        setToolbar(R.string.title_activity_addressee);
        updateToolbar();
        mCitySpinner = findViewById(R.id.city);
        mDistrictSpinner = findViewById(R.id.district);
        mCityAdapter = new CityAdapter(this);
        mDistrictAdapter = new DistrictAdapter(this);
        mCheckBox = findViewById(R.id.checkbox);
        mButton = findViewById(R.id.send);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptSend();
            }
        });
        mChtNameView = findViewById(R.id.chtName);
        // Name and street block emoji through an input filter, while the phone field is checked
        // live by this activity's TextWatcher instead.
        mChtNameView.setFilters(new InputFilter[] {FormCheckUtil.EMOJI_FILTER});
        mPhoneNumberView = findViewById(R.id.phone);
        mPhoneNumberView.addTextChangedListener(this);
        mStreetView = findViewById(R.id.street);
        mStreetView.setHint(R.string.label_addressee_street);
        mStreetView.setFilters(new InputFilter[] {FormCheckUtil.EMOJI_FILTER});

        /* Setup address/cvs views */
        mDeliveryHomeGroup = findViewById(R.id.home_delivery_group);
        mDeliveryCVSGroup = findViewById(R.id.cvs_delivery_group);
        mChooseCVS = findViewById(R.id.choose_cvs);
        // The view's own id becomes its tag, because onClick(View) tells views apart by tag rather
        // than by id.
        mChooseCVS.setTag(R.id.choose_cvs);
        mChooseCVS.setOnClickListener(this);
        mCustomDeliveryLayout = findViewById(R.id.custom_delivery);
        mElevatorGroup = findViewById(R.id.elevator_group);
        // mHasElevator is true only when the checked button is has_elevator; any other id counts
        // as no elevator.
        mElevatorGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                mHasElevator = id == R.id.has_elevator;
            }
        });
        mNoElevatorBtn = findViewById(R.id.no_elevator);
        mHasElevatorBtn = findViewById(R.id.has_elevator);

        mChooseCVSLabel = findViewById(R.id.label_choose_cvs_branch);
        mCVSInfo = findViewById(R.id.cvs_info);
        mCVSBranchNameTextView = findViewById(R.id.cvs_branch_name);
        mCVSBranchAddressTextView = findViewById(R.id.cvs_branch_address);

        mCustomWarmingText = findViewById(R.id.custom_warming_text);

        // "cvs_fami" and "cvs_711" show the branch group with a partner-specific label, and any
        // other deliver_type shows the home address group. A stored branch is displayed only when
        // its id, name and address are all non-empty.
        if (mNewOrder != null) {
            if ("cvs_fami".equals(mNewOrder.deliver_type)) {
                mChooseCVSLabel.setText(R.string.label_choose_cvs_fami_branch);
                mDeliveryHomeGroup.setVisibility(View.GONE);
                mDeliveryCVSGroup.setVisibility(View.VISIBLE);

                if ( (!TextUtils.isEmpty(mNewOrder.cvs_fami_store_id)) &&
                        (!TextUtils.isEmpty(mNewOrder.cvs_fami_name)) &&
                        (!TextUtils.isEmpty(mNewOrder.cvs_fami_add)) ) {
                    updateCVSBranchView(
                            mNewOrder.cvs_fami_store_id,
                            mNewOrder.cvs_fami_name,
                            mNewOrder.cvs_fami_add);
                }

            } else if ("cvs_711".equals(mNewOrder.deliver_type)) {
                mChooseCVSLabel.setText(R.string.label_choose_cvs_711_branch);
                mDeliveryHomeGroup.setVisibility(View.GONE);
                mDeliveryCVSGroup.setVisibility(View.VISIBLE);

                if ( (!TextUtils.isEmpty(mNewOrder.cvs_711_store_id)) &&
                        (!TextUtils.isEmpty(mNewOrder.cvs_711_name)) &&
                        (!TextUtils.isEmpty(mNewOrder.cvs_711_add)) ) {
                    updateCVSBranchView(
                            mNewOrder.cvs_711_store_id,
                            mNewOrder.cvs_711_name,
                            mNewOrder.cvs_711_add);
                }
            } else {
                mDeliveryHomeGroup.setVisibility(View.VISIBLE);
                mDeliveryCVSGroup.setVisibility(View.GONE);

            }

            // The customized-shipping warning text is visible only for that shipping type.
            if ("customized".equals(mNewOrder.shipping_type)) {
                mCustomWarmingText.setVisibility(View.VISIBLE);
            } else {
                mCustomWarmingText.setVisibility(View.GONE);
            }

            // Restores the checkbox before its listener is attached, so this restore does not open
            // the replace-confirm dialog.
            boolean availabilityFromModel = mNewOrder.is_receiver_buyer_equal;
            mCheckBox.setChecked(availabilityFromModel);
        } else {
            mDeliveryHomeGroup.setVisibility(View.VISIBLE);
            mDeliveryCVSGroup.setVisibility(View.GONE);
        }

        mCheckBox.setOnCheckedChangeListener(this);
    }

    /**
     * Copies the buyer's details into the form, asking first when something would be overwritten.
     * It asks when any text field is non-empty by checkEmptyNull, a city or district is chosen, or
     * the elevator choice differs from the order. Confirm copies, and cancel unticks the box.
     * Example: a blank form with both ids at -1 and a matching elevator value copies at once with
     * no dialog.
     */
    private void replaceConfirm() {
        // Maps the boolean to the 1/0 form used by receiver_elevator so the two can be compared.
        int hasElevator = mHasElevator ? 1 : 0;
        if (!FormCheckUtil.checkEmptyNull(mChtNameView.getText().toString()) ||
                !FormCheckUtil.checkEmptyNull(mPhoneNumberView.getText().toString()) ||
                !FormCheckUtil.checkEmptyNull(mStreetView.getText().toString()) ||
                mCityID != -1 || mDistrictID != -1 ||
                mNewOrder.receiver_elevator != hasElevator) {
            DialogUtil.showCustomAlertDialog(mFragmentManager,
                    "",
                    getString(R.string.warming_confirm_replace_receiver_info),
                    getString(R.string.action_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            updateInfo();
                        }
                    }, getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mCheckBox.setChecked(false);
                        }
                    });
        } else {
            updateInfo();
        }
    }

    /**
     * Fills the form from the buyer fields and marks sameAsPurchaser. The spinner is moved to the
     * buyer's city only when both buyer city and district are non-zero, since 0 is treated as
     * unset. The later city callback then selects the buyer's district.
     */
    private void updateInfo() {
        sameAsPurchaser = true;
        mChtNameView.setText(mNewOrder.buyer_name);
        mPhoneNumberView.setText(mNewOrder.buyer_phone);
        mStreetView.setText(mNewOrder.buyer_add_street);

        if (mNewOrder.buyer_add_city != 0 && mNewOrder.buyer_add_district != 0 ) {
            for (int i = 0; i < mCityArrayList.size(); i++) {
                if (mCityArrayList.get(i).city_id == mNewOrder.buyer_add_city) {

                    // Loads the city's districts ahead of the selection so the pending district
                    // search has data even before the callback refreshes the list.
                    mDistrictArrayList.clear();
                    mDistrictArrayList.addAll(mCityArrayList.get(i).district);
                    mCitySpinner.setSelection(i);
                    // Arms the one-shot district auto-selection that onItemSelected performs for
                    // this city.
                    updateInfoComplete = false;
                    break;
                }

            }
        }

        // Customized shipping resets the elevator to "no". RadioButton.toggle only ever checks a
        // button, so calling it on an already checked button changes nothing.
        if ("customized".equals(mNewOrder.shipping_type)) {
            mHasElevator = false;
            mNoElevatorBtn.toggle();
        }
    }

    /**
     * Prefills the form on resume. Name and phone come from the values saved before the branch
     * picker opened, or else from the order. The street, the city with its pending district, and
     * the elevator come from the order. Each set field gets its cursor moved to the end and its
     * focus dropped.
     */
    private void updateInfoView() {
        if (!FormCheckUtil.checkEmptyNull(mTempChtName)) {
            mChtNameView.setText(mTempChtName);
            mChtNameView.setSelection(mTempChtName.length());
            mChtNameView.clearFocus();
        } else {
            if (!FormCheckUtil.checkEmptyNull(mNewOrder.receiver_name)) {
                mChtNameView.setText(mNewOrder.receiver_name);
                mChtNameView.setSelection(mNewOrder.receiver_name.length());
                mChtNameView.clearFocus();
            }
        }

        if (!FormCheckUtil.checkEmptyNull(mTempPhoneNumber)) {
            mPhoneNumberView.setText(mTempPhoneNumber);
            mPhoneNumberView.setSelection(mTempPhoneNumber.length());
            mPhoneNumberView.clearFocus();
        } else {
            if (!FormCheckUtil.checkEmptyNull(mNewOrder.receiver_phone)) {
                mPhoneNumberView.setText(mNewOrder.receiver_phone);
                mPhoneNumberView.setSelection(mNewOrder.receiver_phone.length());
                mPhoneNumberView.clearFocus();
            }
        }

        if (!FormCheckUtil.checkEmptyNull(mNewOrder.receiver_add_street)) {
            mStreetView.setText(mNewOrder.receiver_add_street);
            mStreetView.setSelection(mNewOrder.receiver_add_street.length());
            mStreetView.clearFocus();
        }

        // Moves to the receiver's city as updateInfo does for the buyer. The district search uses
        // the receiver's district id while sameAsPurchaser is false.
        if (mNewOrder.receiver_add_city != 0 && mNewOrder.receiver_add_district != 0 ) {
            for (int i = 0; i < mCityArrayList.size(); i++) {
                if (mCityArrayList.get(i).city_id == mNewOrder.receiver_add_city) {
                    mDistrictArrayList.clear();
                    mDistrictArrayList.addAll(mCityArrayList.get(i).district);
                    mCitySpinner.setSelection(i);
                    updateInfoComplete = false;
                    break;
                }
            }
        }

        /* Update elevator group */
        if ("customized".equals(mNewOrder.shipping_type)) {
            // default no elevator
            if (mNewOrder.receiver_elevator == 1) {
                // Only the "has elevator" case needs a toggle; otherwise the group keeps its
                // existing selection.
                mHasElevatorBtn.toggle();
            }
        }

        // An empty name field gets focus and the keypad so the user can start typing there.
        if (mChtNameView.getText().length() == 0) {
            mChtNameView.requestFocus();
            showKeypad();
        }

    }

    /**
     * Checks run in a fixed order: name, name length, CVS-only name rules, phone, same-as-buyer
     * match, emoticons, then the address or branch for the delivery type. Some failures only mark
     * the field and set cancel, while others show a dialog and return at once. Only a full pass
     * writes the order and finishes the activity.
     */
    private void attemptSend() {
        // Reset errors.
        mChtNameView.setError(null);
        mPhoneNumberView.setError(null);
        mStreetView.setError(null);

        // cancel stops later checks through their !cancel guards, and focusView remembers the
        // first field that failed so it can receive focus.
        boolean cancel = false;
        View focusView = null;

        // Store values at the time of the send attempt.
        mChtName = mChtNameView.getText().toString();
        mPhoneNumber = mPhoneNumberView.getText().toString();
        mStreet = mStreetView.getText().toString();

        if (!FormCheckUtil.checkName(mChtName)) {
            if (FormCheckUtil.checkEmptyNull(mChtName)) {
                mChtNameView.setError(getString(R.string.warming_name_empty_error));
            } else {
                mChtNameView.setError(getString(R.string.warming_name_format_error));
            }
            focusView = mChtNameView;
            cancel = true;
        }

        // Unlike the name format check above, a length failure also shows a dialog and stops here.
        if (!cancel && !FormCheckUtil.checkNameLengthValid(mChtName)) {
            mChtNameView.setError(getString(R.string.warming_name_length_not_valid_addressee));
            focusView = mChtNameView;
            cancel = true;
            focusView.requestFocus();
            DialogUtil.showAlertDialog(mFragmentManager, "", getString(R.string.warming_name_length_not_valid_addressee), null);
            return ;
        }

        // The store-pickup name rules apply only when the delivery type is one of the two CVS
        // types and at least one of the two CVS flags on the order is true.
        if (!cancel && mNewOrder != null && (mNewOrder.isCVSFamiEnable || mNewOrder.isCVS711Enable) &&
                ("cvs_fami".equals(mNewOrder.deliver_type) ||
                        "cvs_711".equals(mNewOrder.deliver_type))) {
            if (FormCheckUtil.checkNameNotValid(mChtName)) {
                mChtNameView.setError(getString(R.string.warming_name_addressee_cht_error));
                focusView = mChtNameView;
                cancel = true;
                focusView.requestFocus();
                DialogUtil.showAlertDialog(mFragmentManager, "", getString(R.string.warming_name_addressee_cht_error), null);
                return ;
            }

            if(!cancel && !FormCheckUtil.checkCVSNameLengthValid(mChtName)) {
                mChtNameView.setError(getString(R.string.warming_cvs_name_length_not_match_addressee));
                focusView = mChtNameView;
                cancel = true;
                focusView.requestFocus();
                DialogUtil.showAlertDialog(mFragmentManager, "", getString(R.string.warming_cvs_name_length_not_match_addressee), null);
                return ;
            }

            if(!cancel && !FormCheckUtil.checkCVSNameValid(mChtName)) {
                mChtNameView.setError(getString(R.string.warming_cvs_name_not_valid_addressee));
                focusView = mChtNameView;
                cancel = true;
                focusView.requestFocus();
                DialogUtil.showAlertDialog(mFragmentManager, "", getString(R.string.warming_cvs_name_not_valid_addressee), null);
                return ;
            }
        }

        // The phone check is skipped after any name failure, so only one field error appears per
        // attempt.
        if (!cancel && !FormCheckUtil.checkPhone(mPhoneNumber)) {
            if (FormCheckUtil.checkEmptyNull(mPhoneNumber)) {
                mPhoneNumberView.setError(getString(R.string.warming_phone_empty_error));
            } else {
                mPhoneNumberView.setError(getString(R.string.warming_phone_format_error));
            }
            focusView = mPhoneNumberView;
            cancel = true;
        }

        boolean isChecked =  mCheckBox.isChecked();
        // Built from spinner-derived values as area code, a space, then city, district and street.
        // Example: area code 100 with city A, district B and street C gives "100 ABC". It is
        // compared with buyer_full_add and saved as receiver_full_add.
        String fullAddress = mAreaCode + " " + mCityName + mDistrictName + mStreet;
        // With the box ticked, name and phone must still equal the buyer's exactly, and for home
        // delivery so must the full address. This catches edits made after the copy.
        if (!cancel && isChecked) {
            if (!mChtName.equals(mNewOrder.buyer_name) ||
                    !mPhoneNumber.equals(mNewOrder.buyer_phone)) {
                DialogUtil.showAlertDialog(mFragmentManager, "", getString(R.string.warming_receiver_buyer_not_the_same), null);
                return ;
            } else if ("home".equals(mNewOrder.deliver_type) &&
                    !fullAddress.equals(mNewOrder.buyer_full_add)) {
                DialogUtil.showAlertDialog(mFragmentManager, "", getString(R.string.warming_receiver_buyer_not_the_same), null);
                return ;
            }
        }

        // A non-null focusView means a field error was recorded, so only focus moves. When
        // mNewOrder is null, nothing is written and the activity still finishes with RESULT_OK.
        if (focusView != null) {
            focusView.requestFocus();
        } else {
            if (mNewOrder != null) {
                // The dialog's button strips the emoticons and calls attemptSend again, so every
                // check reruns on the cleaned text.
                if (FormCheckUtil.checkHasEmoticons(mChtName)) {
                    DialogUtil.showAlertDialog(mFragmentManager, null, getString(R.string.warming_replace_name_emoticon), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            removeNameEmoticons();
                            attemptSend();
                        }
                    });
                    return;
                }

                if (FormCheckUtil.checkHasEmoticons(mStreet)) {
                    DialogUtil.showAlertDialog(mFragmentManager, null, getString(R.string.warming_replace_address_emoticon), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            removeAddressEmoticons();
                            attemptSend();
                        }
                    });
                    return;
                }

                // Home delivery needs a valid street and both spinner choices before the address
                // is saved. The city and district dialogs are shown only while isDestroy() is
                // false.
                if ("home".equals(mNewOrder.deliver_type)) {
                    if (!FormCheckUtil.checkStreet(this, mStreet)) {
                        if (FormCheckUtil.checkEmptyNull(mStreet)) {
                            mStreetView.setError(getString(R.string.warming_street_empty_error));
                        } else {
                            mStreetView.setError(getString(R.string.warming_street_format_error));
                        }
                        focusView = mStreetView;
                        cancel = true;
                    }
                    if (cancel) {
                        // There was an error; focus the form field with the error.
                        focusView.requestFocus();
                        return ;
                    }

                    if (mCityID == -1) {
                        String warmingMsg;
                        warmingMsg = getString(R.string.warming_choose_city_first);
                        if (!isDestroy()) {
                            DialogUtil.showAlertDialog(mFragmentManager, null, warmingMsg, null);
                        }
                        return ;
                    }

                    if (mDistrictID == -1) {
                        String warmingMsg;
                        warmingMsg = getString(R.string.warming_choose_district_first);
                        if (!isDestroy()) {
                            DialogUtil.showAlertDialog(mFragmentManager, null, warmingMsg, null);
                        }
                        return ;
                    }
                    // Saves the ids, street and composed full address, and nothing else about the
                    // home address.
                    mNewOrder.receiver_add_city = mCityID;
                    mNewOrder.receiver_add_district = mDistrictID;
                    mNewOrder.receiver_add_street = mStreet;
                    mNewOrder.receiver_full_add = fullAddress;

                } else if ("cvs_711".equals(mNewOrder.deliver_type)){
                    // A freshly picked branch replaces the stored 7-11 fields only when all four
                    // values are present. The stored fields are then checked for completeness.
                    if ((!TextUtils.isEmpty(mCVSId)) &&
                            (!TextUtils.isEmpty(mCVSBranchName)) &&
                            (!TextUtils.isEmpty(mCVSBranchAddress)) &&
                            (!TextUtils.isEmpty(mCVSPartner))) {
                        mNewOrder.cvs_711_store_id = mCVSId;
                        mNewOrder.cvs_711_name = mCVSBranchName;
                        mNewOrder.cvs_711_add = mCVSBranchAddress;
                        mNewOrder.cvs_shipping_partner = mCVSPartner;
                    }

                    if ((TextUtils.isEmpty(mNewOrder.cvs_711_store_id)) ||
                            (TextUtils.isEmpty(mNewOrder.cvs_711_name)) ||
                            (TextUtils.isEmpty(mNewOrder.cvs_711_add)) ||
                            (TextUtils.isEmpty(mNewOrder.cvs_shipping_partner))) {

                        String warmingMsg;
                        warmingMsg = getString(R.string.warming_choose_cvs_711_branch);
                        if (!isDestroy()) {
                            DialogUtil.showAlertDialog(mFragmentManager, null, warmingMsg, null);
                            return ;
                        }
                    }



                } else if ("cvs_fami".equals(mNewOrder.deliver_type)){

                    if ((!TextUtils.isEmpty(mCVSId)) &&
                            (!TextUtils.isEmpty(mCVSBranchName)) &&
                            (!TextUtils.isEmpty(mCVSBranchAddress)) &&
                            (!TextUtils.isEmpty(mCVSPartner))) {

                        mNewOrder.cvs_fami_store_id = mCVSId;
                        mNewOrder.cvs_fami_name = mCVSBranchName;
                        mNewOrder.cvs_fami_add = mCVSBranchAddress;
                        mNewOrder.cvs_shipping_partner = mCVSPartner;
                    }

                    // Same two-step rule as the 7-11 branch above: overwrite only with a complete
                    // pick, then require complete stored fields.
                    if ((TextUtils.isEmpty(mNewOrder.cvs_fami_store_id)) ||
                            (TextUtils.isEmpty(mNewOrder.cvs_fami_name)) ||
                            (TextUtils.isEmpty(mNewOrder.cvs_fami_add)) ||
                            (TextUtils.isEmpty(mNewOrder.cvs_shipping_partner))) {

                        String warmingMsg;
                        warmingMsg = getString(R.string.warming_choose_cvs_fami_branch);
                        if (!isDestroy()) {
                            DialogUtil.showAlertDialog(mFragmentManager, null, warmingMsg, null);
                            return ;
                        }
                    }

                }

                // The elevator value is saved only for customized shipping, matching the only case
                // in which the layout shows it.
                if ("customized".equals(mNewOrder.shipping_type)) {
                    int hasElevator = mHasElevator ? 1 : 0;
                    mNewOrder.receiver_elevator = hasElevator;
                }

                // The checkbox state is saved too, so setupViews restores it on the next visit.
                mNewOrder.receiver_name = mChtName;
                mNewOrder.receiver_phone = mPhoneNumber;
                mNewOrder.is_receiver_buyer_equal = isChecked;

                // Creates the flow list the first time it is needed.
                if (mNewOrder.orderFlowArrayList == null) {
                    mNewOrder.orderFlowArrayList = new ArrayList<>();
                }
                // Every successful send appends one "receiver" entry with the current date-time,
                // so repeated sends add more entries.
                OrderFlow orderFlow = new OrderFlow();
                orderFlow.buyer_name = mNewOrder.buyer_name;
                orderFlow.receiver_name = mNewOrder.receiver_name;
                orderFlow.type = "receiver";
                orderFlow.time_stamp = TimeUtil.getTodayDateTimeString();
                mNewOrder.orderFlowArrayList.add(orderFlow);
            }

            hideKeypad();

            // Hands the checkout intent back as the result; finish plays the slide animation.
            Intent intent = IntentUtil.getCheckoutIntent();
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    /**
     * The cleaned text is written back to the field because attemptSend rereads its values from
     * the fields.
     */
    private void removeNameEmoticons() {
        mChtName = FormCheckUtil.replaceEmoticons(mChtName);
        mChtNameView.setText(mChtName);
    }

    private void removeAddressEmoticons() {
        mStreet = FormCheckUtil.replaceEmoticons(mStreet);
        mStreetView.setText(mStreet);
    }


    /**
     * Asks before leaving when checkIfModify reports changes. The confirm listener is this
     * activity, whose dialog onClick finishes, and cancel leaves the form open.
     */
    @Override
    public void onBackPressed() {
        if (checkIfModify()) {
            if (!isDestroy()) {
                DialogUtil.showCustomAlertDialog(mFragmentManager,
                        "",
                        getString(R.string.warming_addressee_info_not_sending),
                        getString(R.string.action_confirm),
                        this,
                        getString(R.string.action_cancel),
                        null);
            }
        } else {
            finish();
        }
    }

    /**
     * Every exit, including a successful send, uses the slide-out animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
    }

    /**
     * Reads the three fields into the members as a side effect. For home delivery any empty field
     * or unchosen spinner counts as a change, so an untouched blank form still prompts, for
     * example a fresh form with an empty name. For CVS only a picked branch that differs from the
     * stored one counts, and for customized shipping a different elevator choice also counts.
     */
    private boolean checkIfModify() {
        mChtName = mChtNameView.getText().toString();
        mPhoneNumber = mPhoneNumberView.getText().toString();
        mStreet = mStreetView.getText().toString();

        // With no order there is nothing to compare, so back leaves at once.
        if (mNewOrder == null) {
            return false;
        }

        if ("home".equals(mNewOrder.deliver_type)) {

            if (mChtName.length() == 0 ||
                    mPhoneNumber.length() == 0 ||
                    mStreet.length() == 0 ||
                    mCityID == -1 ||
                    mDistrictID == -1 ||
                    mAreaCode == -1 ) {
                return true;
            }

            if (!mChtName.equals(mNewOrder.receiver_name) ||
                    !mPhoneNumber.equals(mNewOrder.receiver_phone) ||
                    !mStreet.equals(mNewOrder.receiver_add_street) ||
                    mNewOrder.receiver_add_city != mCityID ||
                    mNewOrder.receiver_add_district != mDistrictID) {
                return true;
            }

        } else if ("cvs_711".equals(mNewOrder.deliver_type)) {
            if (!TextUtils.isEmpty(mCVSId) &&
                    (!TextUtils.equals(mNewOrder.cvs_711_store_id, mCVSId) ||
                    !TextUtils.equals(mNewOrder.cvs_711_name, mCVSBranchName) ||
                    !TextUtils.equals(mNewOrder.cvs_711_add, mCVSBranchAddress) ||
                    !TextUtils.equals(mNewOrder.cvs_shipping_partner, mCVSPartner))) {
                return true;
            }

        } else if ("cvs_fami".equals(mNewOrder.deliver_type)) {
            if (!TextUtils.isEmpty(mCVSId) &&
                    (!TextUtils.equals(mNewOrder.cvs_fami_store_id, mCVSId) ||
                    !TextUtils.equals(mNewOrder.cvs_fami_name, mCVSBranchName) ||
                    !TextUtils.equals(mNewOrder.cvs_fami_add, mCVSBranchAddress) ||
                    !TextUtils.equals(mNewOrder.cvs_shipping_partner, mCVSPartner))) {
                return true;
            }
        }

        if ("customized".equals(mNewOrder.shipping_type)) {
            int hasElevator = mHasElevator ? 1 : 0;
            if (mNewOrder.receiver_elevator != hasElevator) {
                return true;
            }
        }

        return false;
    }

    /**
     * The elevator layout is visible only for customized shipping.
     */
    private void updateFloorView() {
        if ("customized".equals(mNewOrder.shipping_type)) {
            mCustomDeliveryLayout.setVisibility(View.VISIBLE);
        } else {
            mCustomDeliveryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the city list from PineCone and puts the placeholder first. Item listeners are
     * attached after the adapter is set.
     */
    private void updateView() {
        mCityArrayList.clear();
        mDistrictArrayList.clear();
        mCityArrayList.addAll(PineCone.getInstance(mContext).getNonIslandCityList());

        // The placeholder is recognised later only by its name matching the label_city string.
        CityModel city = new CityModel();
        city.city_name = getString(R.string.label_city);
        mCityArrayList.add(0, city);

        mCityAdapter.setCityData(mCityArrayList);
        mCityAdapter.setDropDownViewResource(R.layout.item_list_spinner);
        mCitySpinner.setAdapter(mCityAdapter);
        mCitySpinner.setOnItemSelectedListener(this);
        mDistrictSpinner.setOnItemSelectedListener(this);
    }

    /**
     * Shows the branch name and address only when id, name and address are all non-empty;
     * otherwise shows the prompt label instead.
     */
    private void updateCVSBranchView(String id, String name, String address) {
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name) || TextUtils.isEmpty(address)) {
            mChooseCVSLabel.setVisibility(View.VISIBLE);
            mCVSInfo.setVisibility(View.GONE);
        } else {
            mCVSBranchNameTextView.setText(name);
            mCVSBranchAddressTextView.setText(address);
            mChooseCVSLabel.setVisibility(View.GONE);
            mCVSInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reacts only to RESULT_OK with REQUEST_PICK_CVS_BRANCH and non-null data. It reads the id,
     * name, address and partner extras, which attemptSend later copies into the order.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_PICK_CVS_BRANCH:
                        if (data != null) {
                            mCVSId = data.getStringExtra("id");
                            mCVSBranchName = data.getStringExtra("name");
                            mCVSBranchAddress = data.getStringExtra("address");
                            mCVSPartner = data.getStringExtra("partner");
                            updateCVSBranchView(mCVSId, mCVSBranchName, mCVSBranchAddress);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Tells the two spinners apart by the type of the selected view's tag, which both adapters set
     * to their item. A null view is ignored.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (view == null) {
            return;
        }

        if (view.getTag() instanceof CityModel) {
            CityModel cityModel = (CityModel) view.getTag();
            String cityName = cityModel.city_name;

            // Choosing the city placeholder clears both selections so the send checks see nothing
            // chosen.
            if (cityName.equals(getString(R.string.label_city))) {
                // default select value
                mCityID = -1;
                mDistrictID = -1;
            }

            // Finds the city by name. A city with a null district list gets a district spinner
            // holding only a label_district entry and does not update mCityID; otherwise the
            // city's id, name and districts become current.
            for (CityModel city : mCityArrayList) {
                if (city.city_name.equals(cityName)) {
                    if (city.district == null) {
                        ArrayList<CityModel.DistrictModel> addList = new ArrayList<>();
                        CityModel.DistrictModel defaultDistrict = new CityModel.DistrictModel();
                        defaultDistrict.district_name = getString(R.string.label_district);
                        addList.add(defaultDistrict);
                        mDistrictAdapter.setDistrictData(addList);
                        mDistrictAdapter.setDropDownViewResource(R.layout.item_list_spinner);
                        mDistrictSpinner.setAdapter(mDistrictAdapter);
                    } else {
                        mDistrictAdapter.setDistrictData(city.district);
                        mDistrictAdapter.setDropDownViewResource(R.layout.item_list_spinner);
                        mDistrictSpinner.setAdapter(mDistrictAdapter);

                        mCityID = city.city_id;
                        mCityName = city.city_name;
                        mDistrictArrayList.clear();
                        mDistrictArrayList.addAll(city.district);
                    }

                    // Runs at most once per programmatic city selection. It selects the district
                    // whose id matches the buyer's or the receiver's, chosen by sameAsPurchaser.
                    // Example: a target id 5 found at index 2 selects position 2, and the district
                    // callback then records it.
                    if (!updateInfoComplete) {
                        updateInfoComplete = true;
                        for (int i = 0; i < mDistrictArrayList.size(); i++) {
                            int districtId = sameAsPurchaser ? mNewOrder.buyer_add_district : mNewOrder.receiver_add_district;
                            if (mDistrictArrayList.get(i).district_id == districtId) {
                                mDistrictSpinner.setSelection(i);
                                break;
                            }
                        }
                    }

                    break;
                }
            }

        } else if (view.getTag() instanceof CityModel.DistrictModel) {
            CityModel.DistrictModel districtModel = (CityModel.DistrictModel)view.getTag();
            String districtName = districtModel.district_name;

            for (CityModel.DistrictModel district : mDistrictArrayList) {
                if (districtName.equals(district.district_name)) {
                    mDistrictID = district.district_id;
                    mDistrictName = district.district_name;
                    mAreaCode = district.area_code;
                    break;
                }
            }
        }
    }

    /**
     * Nothing to do; the last recorded selection stays in effect.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Only ticking copies the buyer's details. Unticking, including the reset on dialog cancel,
     * leaves the fields as they are.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            trackingEvent(getString(R.string.ga_addressee), getString(R.string.ga_click), getString(R.string.ga_click_same_as_purchase));
            replaceConfirm();
        }
    }

    /**
     * Called once cities are available; performs the same fill as onResume, and does nothing if
     * the list is still empty.
     */
    @Override
    protected void getCityDone() {
        if (PineCone.getInstance(mContext).getNonIslandCityList().size() > 0) {
            updateView();
            updateInfoView();
        }
    }

    /**
     * Confirm button of the back-press dialog; leaves without saving the edits.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Live phone hints: a single character other than "0" is flagged, longer text must start with
     * "09", and text longer than one character must be all digits. Example: "0" is accepted, "08"
     * is flagged. This method never clears an error itself.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if ((charSequence.length() == 1 && !charSequence.toString().endsWith("0"))) {
            mPhoneNumberView.setError(getString(R.string.warming_phone_format_error));
        } else if ((charSequence.length() > 1 && !charSequence.toString().startsWith("09"))) {
            mPhoneNumberView.setError(getString(R.string.warming_phone_format_error));
        }

        if (charSequence.length() > 1 && !TextUtils.isDigitsOnly(charSequence)) {
            mPhoneNumberView.setError(getString(R.string.warming_phone_format_error));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Tells the choose-branch view apart by its tag, which setupViews set to the view's id. The
     * typed name and phone are saved first because onResume refills the form on return. It then
     * opens the picker with a partner-specific page and title; other delivery types do nothing.
     */
    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }

        Object tag = view.getTag();
        if (tag == null) {
            return;
        }

        if (tag.equals(R.id.choose_cvs)) {
            if (mChtNameView != null) {
                mTempChtName = mChtNameView.getText().toString();
            }

            if (mPhoneNumberView != null) {
                mTempPhoneNumber = mPhoneNumberView.getText().toString();
            }

            if ("cvs_fami".equals(mNewOrder.deliver_type)) {
                String url = "https://www.shop.example/checkout/cvs_pick?partner=fami";
                IntentUtil.launchPickCVSBranchActivity(this, url, getString(R.string.label_choose_cvs_fami_branch));
            } else if ("cvs_711".equals(mNewOrder.deliver_type)) {
                String url = "https://www.shop.example/checkout/cvs_pick?partner=7-11";
                IntentUtil.launchPickCVSBranchActivity(this, url, getString(R.string.label_choose_cvs_711_branch));
            }
        }
    }

    /*
    Customized Adapter: CityAdapter
    */
    public static final class CityAdapter extends ArrayAdapter<CityModel> {
        /**
         * Items are CityModel objects, and each rendered view carries its item as its tag for
         * onItemSelected. Position 0 is the placeholder and is drawn grey in the closed spinner.
         */
        public CityAdapter(Context context) {
            super(context, R.layout.item_list_spinner);
        }

        /**
         * Replaces the whole contents with the given list, keeping its order so positions match
         * mCityArrayList.
         */
        public void setCityData(final ArrayList<CityModel> addList) {
            clear();
            for (CityModel tag : addList) {
                add(tag);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        /**
         * Builds the closed-spinner view, reusing convertView when possible. The grey-or-dark
         * colour is set on every call so a reused view does not keep the wrong colour.
         */
        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            final View v;
            if (convertView == null) {
                v = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner, parent, false);
            } else {
                v = convertView;
            }

            final String cityName = getItem(position).city_name;
            final TextView contentTV = v.findViewById(R.id.primaryText);

            if (position == 0) {
                contentTV.setTextColor(dropDownGreyColor);
            } else {
                contentTV.setTextColor(dropDownBlackColor);
            }

            contentTV.setText(cityName);
            v.setTag(getItem(position));
            return v;
        }

        /**
         * Builds each open-list row with the city name and the item as the tag.
         */
        @Override
        public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
            final View v;
            if (convertView == null) {
                v = LayoutInflater.from(getContext()).inflate(R.layout.item_list_spinner, parent, false);

            } else {
                v = convertView;
            }

            final String cityName = getItem(position).city_name;
            final TextView contentTV = v.findViewById(R.id.primaryText);
            contentTV.setText(cityName);
            v.setTag(getItem(position));
            return v;
        }

    }


    /*
    Customized Adapter: DistrictAdapter
    */
    public static final class DistrictAdapter extends ArrayAdapter<CityModel.DistrictModel> {
        /**
         * Items are district models; a list holding only the label_district entry means no city
         * with districts has been chosen.
         */
        public DistrictAdapter(Context context) {
            super(context, R.layout.item_list_spinner);
        }

        public void setDistrictData(final ArrayList<CityModel.DistrictModel> addList) {
            clear();
            for (CityModel.DistrictModel tag : addList) {
                add(tag);
            }
            notifyDataSetChanged();
        }

        /**
         * Draws grey when the list has exactly one entry, which is the placeholder-only case set
         * up in onItemSelected.
         */
        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            final View v;
            if (convertView == null) {
                v = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner, parent, false);
            } else {
                v = convertView;
            }

            final String districtName = getItem(position).district_name;
            final TextView contentTV = v.findViewById(R.id.primaryText);

            if (getCount() == 1) {
                contentTV.setTextColor(dropDownGreyColor);
            } else {
                contentTV.setTextColor(dropDownBlackColor);
            }

            contentTV.setText(districtName);
            v.setTag(getItem(position));
            return v;
        }

        /**
         * In the open list the placeholder row reads as the choose-city-first prompt and is not
         * tagged here, while real districts get their name and their model as the tag.
         */
        @Override
        public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
            final View v;
            if (convertView == null) {
                v = LayoutInflater.from(getContext()).inflate(R.layout.item_list_spinner, parent, false);
            } else {
                v = convertView;
            }

            final String districtName = getItem(position).district_name;
            final TextView contentTV = v.findViewById(R.id.primaryText);

            if (districtName.equals(getContext().getString(R.string.label_district))) {
                contentTV.setText(R.string.warming_choose_city_first);
            } else {
                contentTV.setText(districtName);
                v.setTag(getItem(position));
            }
            return v;
        }
    }

}
