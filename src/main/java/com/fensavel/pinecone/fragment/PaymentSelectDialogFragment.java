/*
 * Shows a bottom sheet listing payment methods stored in Realm and closes it once the user picks
 * one. onCreateDialog opens Realm, inflates the layout and takes the sheet behavior. It then calls
 * setRecyclerView, which queries Payments, copies each row into a PaymentMethod and hands the list
 * to PaymentSelectAdapter along with the static listener. The adapter calls onItemSelect, which
 * dismisses the sheet, and onDismiss closes Realm. onStart and the state callback keep the sheet
 * expanded and not hideable. onDestroy clears the static listener unless the activity is being
 * recreated for a configuration change.
 */
package com.fensavel.pinecone.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.PaymentSelectAdapter;
import com.fensavel.pinecone.app.PineCone;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.PaymentMethod;
import com.fensavel.pinecone.model.Payments;

import java.util.ArrayList;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.exceptions.RealmMigrationNeededException;

public class PaymentSelectDialogFragment extends BottomSheetDialogFragment implements  PaymentSelectAdapter.OnDismissListener{
    public final String TAG = PaymentSelectDialogFragment.class.getName();

    private Context mContext;
    private static PaymentSelectAdapter.OnItemSelectListener mListener;
    /**
     * Defaults to true, so every payment is listed until some newInstance call passes false.
     */
    private static boolean mCreditCardEnable = true;

    // Realm, display items
    private Realm mRealm;
    /**
     * Emptied and refilled with query results on each setRecyclerView call.
     */
    private RealmList<Payments> paymentList = new RealmList<>();

    private CoordinatorLayout.Behavior mBehavior;

    public PaymentSelectDialogFragment(){

    }

    /**
     * Listener and credit card flag are static, so the last newInstance call sets them
     * for every instance.
     */
    public static PaymentSelectDialogFragment newInstance(Context context, boolean enableCreditCard, PaymentSelectAdapter.OnItemSelectListener listener){
        PaymentSelectDialogFragment fragment = new PaymentSelectDialogFragment();

        mListener = listener;
        fragment.mContext = context;
        mCreditCardEnable = enableCreditCard;

        return fragment;
    }


    /**
     * Falls back to Constant's default configuration whenever the default instance fails,
     * including when a migration is needed. If the fallback also throws, the finally block runs
     * and the exception leaves onCreateDialog. Auto-refresh is set only when an instance was
     * obtained.
     */
    private void openRealm() {
        try {
            mRealm = Realm.getDefaultInstance();
        } catch (RealmMigrationNeededException e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } catch (Exception e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } finally {
            if (mRealm != null) {
                mRealm.setAutoRefresh(true);
            }
        }
    }


    private void closeRealm() {
        // The guard makes repeated calls harmless. Nulling the field lets openRealm run again
        // later.
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
    }


    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissAllowingStateLoss();
            }
            else if (newState == BottomSheetBehavior.STATE_COLLAPSED){
                if (mBehavior!=null && mBehavior instanceof BottomSheetBehavior){
                    ((BottomSheetBehavior) mBehavior).setState(BottomSheetBehavior.STATE_EXPANDED);
                    ((BottomSheetBehavior) mBehavior).setHideable(false);
                }
            }
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        mContext = getContext();

        openRealm();

        View contentView = View.inflate(mContext, R.layout.fragment_select_payment, null);
        dialog.setContentView(contentView);
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());

        setRecyclerView(contentView);
        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();

        if (mBehavior!=null && mBehavior instanceof BottomSheetBehavior){
            ((BottomSheetBehavior) mBehavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
            ((BottomSheetBehavior) mBehavior).setState(BottomSheetBehavior.STATE_EXPANDED);
            ((BottomSheetBehavior) mBehavior).setHideable(false);
        }
    }


    private void setRecyclerView(View view){
        // When the payment-insert flag is false, dismissal is requested but the method does not
        // return, so the list below is still built.
        if (!PineCone.getInstance(mContext).getPaymentInsert()){
            dismissAllowingStateLoss();
        }

        if (paymentList==null){
            paymentList = new RealmList<>();
        }

        // Clearing first keeps a second call from appending duplicate rows.
        paymentList.clear();
        RealmResults<Payments> results;
        if (mCreditCardEnable){
            results = mRealm.where(Payments.class).findAll();
        }
        else {
            // Rows whose name field equals "creditcard" are left out when the credit card flag is
            // off.
            results = mRealm.where(Payments.class).notEqualTo("name", "creditcard").findAll();
        }
        paymentList.addAll(results);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ArrayList<PaymentMethod> items = new ArrayList<>();
        // Each row is copied into a plain PaymentMethod, so the adapter holds no Realm objects.
        // Those objects would become unusable once onDismiss closes Realm.
        for (Payments payments : paymentList) {
            PaymentMethod item = new PaymentMethod();
            item.name = payments.name;
            item.title = payments.title;
            item.description = payments.description;
            item.payment_fee = payments.payment_fee;
            items.add(item);
        }
        PaymentSelectAdapter adapter = new PaymentSelectAdapter(mContext, mListener);
        // The adapter calls this fragment's onItemSelect after a pick, which dismisses the sheet.
        adapter.setOnDismissListener(this);
        adapter.setDatas(items);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(false);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // Realm is closed before the dialog's own dismissal work runs.
        closeRealm();

        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // During a rotation the listener is kept so the recreated fragment can still report a
        // pick. In every other case it is cleared, which drops the static reference.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            mListener = null;
        }
    }

    @Override
    public void onItemSelect() {
        dismissAllowingStateLoss();
    }


}
