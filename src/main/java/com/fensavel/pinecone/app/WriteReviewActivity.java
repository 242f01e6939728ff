/*
 * Loads one order item's review from the server, shows it as an editable form or a read-only
 * summary depending on its status, and submits a star rating, up to 500 characters of text and up
 * to three photos. onCreate reads the intent extras, builds the views and, when logged in,
 * requests the review; onResponse parses it into mOrderReview and updateView renders it. On
 * submit, sendReview collects newly picked photos, then checkFinishProcess either encodes them on
 * DecodeBitmapTask before sendRequest or calls sendRequest directly. totalImageArray is the grid's
 * shared model of server images, local picks (id -1) and an optional trailing empty placeholder,
 * while mRemoveIdArray collects deleted server image ids that are sent with the request. When
 * logged out, the screen opens login and waits for a sticky LoginEvent delivered through EventBus.
 */
package com.fensavel.pinecone.app;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.connection.APIErrHelper;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.LoginEvent;
import com.fensavel.pinecone.model.DataPart;
import com.fensavel.pinecone.model.Images;
import com.fensavel.pinecone.model.OrderReview;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.TimeUtil;
import com.fensavel.pinecone.util.ToastUtil;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class WriteReviewActivity extends BaseActivity implements Response.Listener<JSONObject>, TextWatcher,
    RatingBar.OnRatingBarChangeListener, DialogInterface.OnClickListener {

  private static final String TAG_SAVE_ID = "SAVE_ID";
  private static final String TAG_REMOVED_ID = "REMOVED_ID";
  private static final String TAG_SAVE_IMG_PATH = "SAVE_IMG_PATH";
  private final String TAG = WriteReviewActivity.class.getName();
  /**
   * Read from the "order_id" extra and used for fetching, submitting and the order number label;
   * while it is empty, no fetch is made.
   */
  public String mDisplayId;
  public String mOrderProductPackageId;
  private int mTrackingSource;
  /**
   * Only some values of mTrackingList change navigation: setBackToOrderOrList and onBackPressed
   * compare it against fixed values.
   */
  private int mTrackingList;
  /**
   * Decides whether onStart registers for LoginEvent; onResponse sets it back to false when the
   * server reports the session is not logged in.
   */
  private boolean mIsLogin = false;
  private View mLoading;
  private FragmentManager mFragmentManager;
  private Context mContext;
  private Context mApplicationContext;
  /**
   * Stays null until the first successful fetch; updateView does nothing and checkIfModify reports
   * no change while it is null.
   */
  private OrderReview mOrderReview;
  private View mDetailLayout;
  private View mPhotoLayout;
  private RatingBar mRatingBar;
  private TextView mOrderId;
  private AppCompatImageView mProductIcon;
  private EditText mReviewDetail;
  private TextView mReviewDueDateText;
  private Button mBtn;
  /**
   * Rebuilt on each sendReview with only the local picks (id -1, non-empty path); DecodeBitmapTask
   * reads it to build the upload parts.
   */
  private ArrayList<Images> mReviewImagesArray = new ArrayList<Images>();
  /**
   * Backs the grid adapter; a placeholder, when present, is always the last item, which
   * removeAddPhotoView relies on.
   */
  private ArrayList<Images> totalImageArray = new ArrayList<Images>();
  private GridView mImageGroup;
  /**
   * Server image ids (> 0) the user deleted; it is kept across refetches, so updateImageArray
   * keeps those images hidden, and it is sent with every submission.
   */
  private ArrayList<Integer> mRemoveIdArray = new ArrayList<Integer>();
  private boolean mNeedRestoreImageView = false;
  /**
   * Copied from the rating bar when submitting or checking for changes, then rounded to an int for
   * the request.
   */
  private float mRating = 0F;
  public String mDetail;
  private TextView mReviewedText;
  private View mReviewedLayoutHint;
  private Button mBackToOrderList;
  private Button mBackToProductList;
  /**
   * Holds the latest pick only while it is validated; it is reset to null when the size or
   * duplicate check rejects it.
   */
  private Images tempImages;
  private boolean mIsFromOrder;
  /**
   * Grid capacity: the add placeholder is appended only while fewer than this many items are
   * shown.
   */
  private int mMaxPickPhoto = 3;
  private TextView mMerchantName;
  private TextView mProductName;
  private View mReviewNotAvailable;
  private View mWriteReview;
  private TextView mReviewOverdueTitleText;
  private TextView mReviewOverdueText;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_write_review);

    mContext = this;
    mApplicationContext = getApplicationContext();
    mFragmentManager = getSupportFragmentManager();
    // Without an intent the fields keep their defaults: null ids, tracking 0 and not from order.
    Intent intent = getIntent();
    if (intent != null) {
      mDisplayId = intent.getStringExtra("order_id");
      mTrackingList = intent.getIntExtra("tracking_list", 0);
      mTrackingSource = intent.getIntExtra("tracking_source", 0);
      mIsFromOrder = intent.getBooleanExtra("review_from_order", false);
      mOrderProductPackageId = intent.getStringExtra("order_product_package_id");
    }

    setTrackingTag(getString(R.string.ga_write_review));
    setupViews();
    updateToolbar();

    // When the user is logged in but no display id was given, no request is made.
    mIsLogin = PineCone.getInstance(mApplicationContext).getUserLogin();
    if (mIsLogin) {
      if (!TextUtils.isEmpty(mDisplayId)) {
        APIRequest.doGetOrderReview(mApplicationContext, mDisplayId, mOrderProductPackageId, this, null);
      }
    } else {
      // Dropping any stale sticky LoginEvent means that registering in onStart reacts only to a
      // login made after this point.
      try { // Clear LoginEvent sticky flag
        EventBus.getDefault().removeStickyEvent(LoginEvent.class);
      } catch (Exception ignored) {
      }
      IntentUtil.launchLoginActivity(mContext);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, not just the first.
    AnalyticsControl.logAdWordEvent(mApplicationContext, "other", "", "");
  }

  private void setupViews() {
    setToolbar(R.string.title_activity_write_review);
    updateToolbar();

    mLoading = findViewById(R.id.progressLoading);
    mReviewNotAvailable = findViewById(R.id.review_not_available);
    mWriteReview = findViewById(R.id.write_review);
    mReviewOverdueTitleText = findViewById(R.id.warming_title);
    mReviewOverdueText = findViewById(R.id.warming_description);
    mReviewDueDateText = findViewById(R.id.reviewDueDateText);
    mMerchantName = findViewById(R.id.merchantName);
    mProductName = findViewById(R.id.productName);
    mImageGroup = findViewById(R.id.imageGroup);
    mProductIcon = findViewById(R.id.productIcon);
    // The grid is made non-focusable, so it does not take focus from the text field.
    mImageGroup.setFocusable(false);
    mImageGroup.setFocusableInTouchMode(false);
    mRatingBar = findViewById(R.id.reviewStar);
    mRatingBar.setOnRatingBarChangeListener(this);
    // On ACTION_DOWN it returns false, so the bar still gets the press; ACTION_MOVE is consumed,
    // so dragging never changes the rating. On ACTION_UP, a horizontal travel of 10 px or more is
    // consumed as a swipe. Example: down at x=40, up at x=55 gives 15, consumed; up at x=46 gives
    // 6, so the bar treats it as a tap.
    mRatingBar.setOnTouchListener(new View.OnTouchListener() {
      private float downXValue;

      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
          downXValue = motionEvent.getX();
          return false;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
          return true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
          float currentX = motionEvent.getX();
          float sub = 0;
          if (currentX < downXValue) {
            sub = downXValue - currentX;
          } else if (currentX > downXValue) {
            sub = currentX - downXValue;
          }
          return !(sub < 10);
        }
        return false;
      }
    });
    mOrderId = findViewById(R.id.orderId);
    mDetailLayout = findViewById(R.id.detailLayout);
    mPhotoLayout = findViewById(R.id.photoLayout);
    mReviewDetail = findViewById(R.id.detail);
    // Caps the review text at 500 characters at input time.
    mReviewDetail.setFilters(new InputFilter[] {new InputFilter.LengthFilter(500)});
    mReviewDetail.addTextChangedListener(this);
    mReviewedLayoutHint = findViewById(R.id.reviewedLayoutHint);
    mReviewedText = findViewById(R.id.reviewedText);
    mBackToOrderList = findViewById(R.id.go_to_order_list);
    // mIsFromOrder is read in onCreate before setupViews runs, so this label choice depends on
    // that call order.
    if (mIsFromOrder) {
      mBackToOrderList.setText(R.string.action_back_to_review_list_page);
    }
    mBackToOrderList.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        setBackToOrderOrList();
      }
    });
    mBackToProductList = findViewById(R.id.goToProductList);
    // Going through onBackPressed means unsaved edits still trigger the discard prompt.
    mBackToProductList.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });
    mBtn = findViewById(R.id.btn);
    mBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        sendReview();
      }
    });
  }

  private void updateView() {
    if (mOrderReview == null) return;

    // The product image loads only when the activity is alive and a URL string is present.
    if (!isDestroy() && !FormCheckUtil.checkEmptyNull(mOrderReview.product_image)) {
      ResUtil.loadProductImage(mProductIcon, Uri.parse(mOrderReview.product_image), false, false);
    }
    // A review with no end time that cannot be edited is rejected at once with a warning, and the
    // screen goes back.
    if (FormCheckUtil.checkEmptyNull(mOrderReview.review_endtime) && !mOrderReview.can_edit) {
      String warningMSg = getString(R.string.warming_can_not_review);
      ToastUtil.showWarningToast(mContext, warningMSg);
      onBackPressed();
    } else if (!mOrderReview.can_edit && "expired".equals(mOrderReview.status)) {
      String title = String.format(getString(R.string.description_review_overdue_subtitle), "#" + mOrderReview.display_id);
      String description = String.format(getString(R.string.description_review_overdue_detail), mOrderReview.review_endtime);
      mReviewOverdueTitleText.setText(title);
      mReviewOverdueText.setText(description);
      mWriteReview.setVisibility(View.GONE);
      mReviewNotAvailable.setVisibility(View.VISIBLE);
    } else {
      mWriteReview.setVisibility(View.VISIBLE);
      mReviewNotAvailable.setVisibility(View.GONE);
      // updateImageArray appends without clearing, so a caller that refetches must empty
      // totalImageArray first, as the network error path does.
      updateImageArray();
      mNeedRestoreImageView = true;
      updateImageView();
      mMerchantName.setText(mOrderReview.merchant_title);
      mProductName.setText(mOrderReview.product_name);
      mOrderId.setText(ResUtil.getStringWithOrderSymbol(mContext, mDisplayId));
      // The listener is detached while the stored rating is applied, so onRatingChanged shows no
      // toast; a stored rating of 0 leaves the bar as it is.
      if (mOrderReview.rating != 0) {
        mRatingBar.setOnRatingBarChangeListener(null);
        mRatingBar.setRating(mOrderReview.rating);
        mRatingBar.setOnRatingBarChangeListener(this);
      }
      if (!FormCheckUtil.checkEmptyNull(mOrderReview.comment)) {
        mReviewDetail.setText(mOrderReview.comment);
      }
      // Only "new" and "edit" make the text, stars and submit button usable; every other status
      // shows the review read-only with the button hidden.
      if ("new".equals(mOrderReview.status) || "edit".equals(mOrderReview.status)) { // 可撰寫或可編輯狀態
        mReviewDetail.setEnabled(true);
        enableSendButton(true);
        mRatingBar.setEnabled(true);
        mRatingBar.setClickable(true);
        mRatingBar.setIsIndicator(false);
        mBtn.setVisibility(View.VISIBLE);
      } else { // 不可撰寫或不可編輯狀態
        mReviewDetail.setEnabled(false);
        enableSendButton(false);
        mRatingBar.setEnabled(false);
        mRatingBar.setClickable(false);
        mRatingBar.setIsIndicator(true);
        mBtn.setVisibility(View.GONE);
      }

      // A due-date hint is shown only while an existing review can still be edited.
      if ("edit".equals(mOrderReview.status)) {
        String dueDate = String.format(getString(R.string.description_review_due_date_hint), mOrderReview.review_endtime);
        mReviewDueDateText.setText(dueDate);
        mReviewDueDateText.setVisibility(View.VISIBLE);
      } else {
        mReviewDueDateText.setVisibility(View.GONE);
      }

      if ("edit_disabled".equals(mOrderReview.status)) { // 已填寫過評論不可編輯
        String desc = String.format(getString(R.string.description_review_submit_hint), TimeUtil.parseForNoSec(mOrderReview.updated_at));
        mReviewedText.setText(desc);
        mReviewedLayoutHint.setVisibility(View.VISIBLE);
        // In read-only states, empty text and photo sections are hidden rather than shown blank.
        if (FormCheckUtil.checkEmptyNull(mOrderReview.comment)) {
          mDetailLayout.setVisibility(View.GONE);
        } else {
          mDetailLayout.setVisibility(View.VISIBLE);
        }
        if (mOrderReview.imagesArrayList == null || (mOrderReview.imagesArrayList != null && mOrderReview.imagesArrayList.size() == 0)) {
          mPhotoLayout.setVisibility(View.GONE);
        } else {
          mPhotoLayout.setVisibility(View.VISIBLE);
        }
      } else if ("edit_expired".equals(mOrderReview.status)) { // 已填寫過評論但過期不可編輯
        String desc = String.format(getString(R.string.description_review_expired_hint), mOrderReview.review_endtime);
        mReviewedText.setText(desc);
        mReviewedLayoutHint.setVisibility(View.VISIBLE);
        if (FormCheckUtil.checkEmptyNull(mOrderReview.comment)) {
          mDetailLayout.setVisibility(View.GONE);
        } else {
          mDetailLayout.setVisibility(View.VISIBLE);
        }
        if (mOrderReview.imagesArrayList == null || (mOrderReview.imagesArrayList != null && mOrderReview.imagesArrayList.size() == 0)) {
          mPhotoLayout.setVisibility(View.GONE);
        } else {
          mPhotoLayout.setVisibility(View.VISIBLE);
        }
      } else {
        mReviewedLayoutHint.setVisibility(View.GONE);
      }
    }
  }

  private void setBackToOrderOrList() {
    // Tracking list values 1, 2, 12 and 34 jump to the order list and close this screen; any other
    // value uses the normal back path.
    if (mTrackingList == 1 || mTrackingList == 2 || mTrackingList == 12 || mTrackingList == 34) {
      IntentUtil.launchXProjectOrderListActivity(mContext, null);
      finish();
    } else {
      onBackPressed();
    }
  }

  private void updateImageArray() {
    // Calls size() directly, so it needs a non-null server image list. It skips ids already in
    // mRemoveIdArray. Example: server ids [5,7,9] with removed [7] adds 5 and 9.
    if (mOrderReview.imagesArrayList.size() > 0) {
      if (mRemoveIdArray.size() == 0) {
        totalImageArray.addAll(mOrderReview.imagesArrayList);
      } else {
        for (Images image : mOrderReview.imagesArrayList) {
          if (!mRemoveIdArray.contains(image.id)) {
            totalImageArray.add(image);
          }
        }
      }
    }
  }

  private void updateImageView() {
    // Appends the placeholder only below capacity and only in editable states. Callers that
    // re-render an existing list remove the old placeholder first, as removePhoto and
    // onActivityResult do. Example: two server images in "edit" make three cells; three images
    // make no placeholder.
    if (totalImageArray.size() < mMaxPickPhoto && mOrderReview != null && ("new".equals(mOrderReview.status) || "edit".equals(mOrderReview.status))) {
      // Empty placeholder item that opens the image picker
      Images p = new Images();
      p.id = -1;
      p.imageSmall = "";
      totalImageArray.add(p);
    }
    mImageGroup.setAdapter(new ArrayAdapter<Images>(mContext, R.layout.item_order_review_photo, totalImageArray) {
      @Override
      public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A new cell is inflated on every call, and the final position is captured for the remove
        // click.
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_order_review_photo, viewGroup, false);
        AppCompatImageView imageView = view.findViewById(R.id.positionImg);
        View removeBtn = view.findViewById(R.id.removeBtn);
        removeBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            confirmRemovePhoto(position);
          }
        });

        // An empty path marks the placeholder cell: it gets no remove button and no grey
        // background.
        final String path = totalImageArray.get(position).imageSmall;
        int imageId = totalImageArray.get(position).id;
        if (!TextUtils.isEmpty(path)) {
          imageView.setBackgroundColor(ContextCompat.getColor(WriteReviewActivity.this, R.color.colorLightGreyBackground));
          if ("new".equals(mOrderReview.status) || "edit".equals(mOrderReview.status)) {
            removeBtn.setVisibility(View.VISIBLE);
          } else {
            removeBtn.setVisibility(View.GONE);
          }
          if (!isDestroy() && path != null) {
            // Ids above 0 are server images loaded from their URL string. Local picks load from a
            // file, with "file:" removed, so "file:/sdcard/a.jpg" becomes "/sdcard/a.jpg".
            if (imageId > 0) {
              ResUtil.loadImageFromUri(imageView, Uri.parse(path));
            } else {
              String dataPath = path;
              if (path.startsWith("file:/")) {
                dataPath = dataPath.replace("file:", "");
              }
              ResUtil.loadImageFromUri(imageView, Uri.fromFile(new File(dataPath)));
            }
          }
        } else {
          removeBtn.setVisibility(View.GONE);
        }
        return view;
      }
    });
    mImageGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = totalImageArray.get(position).imageSmall;
        if (TextUtils.isEmpty(path) && ("new".equals(mOrderReview.status) || "edit".equals(mOrderReview.status))) {
          pickPhoto();
        }
      }
    });
  }

  private void confirmRemovePhoto(final int position) {
    // The photo is removed only on the positive button; the position is the index the cell had
    // when it was drawn.
    DialogUtil.showAlertDialog(mFragmentManager, null, getString(R.string.warming_remove_photo), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        removePhoto(position);
      }
    }, getString(R.string.label_cancel), null);
  }

  private void removePhoto(int position) {
    // The placeholder is always last, so removing it first leaves the indexes of real photos
    // unchanged. Example: [5, local, placeholder] with position 0 records id 5 and leaves [local],
    // and the re-render adds the placeholder back.
    removeAddPhotoView();
    if (totalImageArray.size() > position) {
      Images p = totalImageArray.get(position);
      // Only server images need to be reported as deleted; local picks are simply dropped.
      if (p.id > 0) {
        mRemoveIdArray.add(p.id);
      }
      totalImageArray.remove(position);
    }
    updateImageView();
  }

  private void sendReview() {
    mRating = mRatingBar.getRating();
    hideKeypad();

    // A zero rating blocks submission with an alert and sends nothing.
    if (mRating == 0) {
      if (!isDestroy()) {
        DialogUtil.showAlertDialog(mFragmentManager, null, getString(R.string.warming_not_rating), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {

          }
        });
      }
      return;
    }

    mReviewDetail.setError(null);
    mDetail = mReviewDetail.getText().toString();
    // Only new local photos are uploaded: server images are already stored, and the placeholder is
    // skipped because its path is empty.
    mReviewImagesArray.clear();
    for (Images p : totalImageArray) {
      if (!TextUtils.isEmpty(p.imageSmall)) {
        if (p.id == -1) {
          mReviewImagesArray.add(p);
        } else {
          int serverMappingId = p.id; // server_id
        }
      }
    }
    checkFinishProcess();
  }

  private void removeEmoticons() {
    // Replaces the emoticons in the review text through FormCheckUtil before it is sent.
    mDetail = FormCheckUtil.replaceEmoticons(mDetail);
  }

  private void checkFinishProcess() {
    // With new photos, the upload starts only after the user confirms the timing notice; with
    // none, the review is sent at once.
    if (mReviewImagesArray.size() > 0) {
      DialogUtil.showAlertDialog(mFragmentManager, null, getString(R.string.warming_upload_file_timing), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          processUpload();
        }
      });
    } else {
      processSend();
    }
  }

  private void processUpload() {
    // The button is disabled before the progress dialog so the review cannot be submitted twice;
    // DecodeBitmapTask then continues on a worker thread.
    enableSendButton(false);
    if (!isDestroy()) {
      DialogUtil.showProgressDialog(mContext, mFragmentManager, null, getString(R.string.label_sending_review));
    }
    new DecodeBitmapTask().execute();
  }

  private void processSend() {
    enableSendButton(false);
    if (!isDestroy()) {
      DialogUtil.showProgressDialog(mContext, mFragmentManager, null, getString(R.string.label_sending_review));
    }
    sendRequest(null);
  }

  private void sendRequest(Map<String, DataPart> images) {
    // images is null when there are no new photos. The rating is rounded half up, so 3.5 is sent
    // as 4, and the removed server ids go along with it.
    boolean isRequested = APIRequest.doOrderReview(mApplicationContext, mDisplayId, mOrderProductPackageId, Math.round(mRating), mDetail, images, mRemoveIdArray
        , new Response.Listener<JSONObject>() {
          @Override
          public void onResponse(JSONObject response) {
            if (!isDestroy()) {
              DialogUtil.hideProgressDialog(mFragmentManager);
            }
            // On success the result screen opens; when the server rejects the review, its message
            // is shown and the button is enabled again.
            if (JsonParserUtil.isSuccess(response)) {
              int notReviewCount = response.optInt("not_review_count");
              launchReviewSend(JsonParserUtil.parseReviewResult(response), notReviewCount);
            } else {
              String msg = response.optString("msg");
              ToastUtil.showWarningToast(mContext, msg);
              enableSendButton(true);
            }
          }
        }, new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            if (!isDestroy()) {
              DialogUtil.hideProgressDialog(mFragmentManager);
            }
            // After a network error the grid is cleared and refetched, so it is rebuilt from
            // server data minus the removed ids and any unsent local picks are lost. The refetch
            // re-enables the button for editable statuses.
            ToastUtil.showWarningToast(mContext, getString(R.string.description_upload_review_fail));
            if (totalImageArray != null) {
              totalImageArray.clear();
            }
            doGetOrderReview();
          }
        });
    // When the request could not be queued, the progress dialog is replaced by a failure alert and
    // the button is enabled again.
    if (!isRequested) {
      if (!isDestroy()) {
        DialogUtil.hideProgressDialog(mFragmentManager);
        DialogUtil.showAlertDialog(mFragmentManager, getString(R.string.warming_upload_review_fail), getString(R.string.description_upload_review_fail),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {

              }
            });
      }
      enableSendButton(true);
    }
  }

  private void doGetOrderReview() {
    // Shows the loading view; onResponse hides it when the reply arrives.
    if (mLoading != null) mLoading.setVisibility(View.VISIBLE);
    if (!TextUtils.isEmpty(mDisplayId)) {
      APIRequest.doGetOrderReview(mApplicationContext, mDisplayId, mOrderProductPackageId, this, null);
    }
  }

  private void enableSendButton(boolean isEnabled) {
    // Safe against calls made before setupViews has found the button.
    if (mBtn != null) {
      mBtn.setEnabled(isEnabled);
    }
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Strips emoticons from the text and then runs the same upload-or-send choice as a normal
    // submit.
    dialog.dismiss();
    removeEmoticons();
    checkFinishProcess();
  }

  @Override
  public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    // Ratings above 3 show the smile toast and anything else shows the cry toast. Example: 3.5
    // smiles and 3.0 cries.
    mRating = rating;
    if (rating > 3) {
      ToastUtil.showSmileToast(mContext, R.string.description_smile_toast);
    } else {
      ToastUtil.showCryToast(mContext, R.string.description_cry_toast);
    }
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onEvent(LoginEvent event) {
    if (event.isLogin() && !mIsLogin) {
      mIsLogin = PineCone.getInstance(mApplicationContext).getUserLogin();
      if (!TextUtils.isEmpty(mDisplayId)) {
        APIRequest.doGetOrderReview(mApplicationContext, mDisplayId, mOrderProductPackageId, this, null);
      }
    } else {
      onBackPressed();
    }
  }

  @Override
  protected void onStop() {
    // onStart registers only while logged out, so unregistering here keeps each registration
    // paired with one stop.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    super.onStop();
  }

  @Override
  protected void onStart() {
    super.onStart();
    if (!mIsLogin) {
      EventBus.getDefault().register(this);
    }
  }

  private void removeAddPhotoView() {
    // The placeholder is recognized as a last item with an empty path; when none is present,
    // nothing changes.
    int count = totalImageArray.size();
    if (count > 0 && TextUtils.isEmpty(totalImageArray.get(count - 1).imageSmall)) {
      totalImageArray.remove(count - 1);
    }
  }

  private void pickPhoto() {
    // The placeholder is removed before the picker opens; onActivityResult re-renders and restores
    // it. Only single selection is allowed, with the camera available.
    removeAddPhotoView();
    ImagePicker.with(this)                         //  Initialize ImagePicker with activity context
        .setToolbarColor("#F7422F")         //  Toolbar color
        .setStatusBarColor("#F7422F")       //  StatusBar color
        .setFolderMode(false)                    //  Folder mode
        .setMultipleMode(false)                  //  Single selection
        .setShowCamera(true)                    //  Show camera button
        .setCameraOnly(false)                   //  Camera mode
        .start();                                 //  Start ImagePicker
  }

  private void launchReviewSend(ArrayList<String> messages, int notReviewCount) {
    // A rounded rating of 4 or more is stored with the current time in the app singleton before
    // the result screen opens and this screen finishes.
    if (Math.round(mRating) >= 4) {
      PineCone.getInstance(mApplicationContext).setRating(Math.round(mRating));
      PineCone.getInstance(mApplicationContext).setUpdateReviewDate(TimeUtil.getCurrentTime());
    }
    IntentUtil.launchReviewSendActivity(mContext, messages, notReviewCount, 19, 23);
    finish();
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only results for request code 100 with RESULT_OK and data are read. The first image is
    // checked for size and then for duplicates against the grid, and is appended with id -1 only
    // if both checks pass.
    if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
      ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
      removeAddPhotoView();
      if (images != null && images.size() > 0) {
        Image image = images.get(0);
        tempImages = new Images();
        tempImages.id = -1;
        tempImages.imageSmall = image.getPath();
        if (!ResUtil.checkImageSizeValid(image.getPath())) {
          tempImages = null;
          ToastUtil.showWarningToast(mContext, R.string.warming_photo_too_big);
        } else if (ResUtil.checkImageDuplicate(totalImageArray, image.getPath())) {
          tempImages = null;
          ToastUtil.showWarningToast(mContext, R.string.warming_photo_duplicate);
        } else {
          totalImageArray.add(tempImages);
        }
      }
    }
    // Runs for every result, including a cancel, so the placeholder removed in pickPhoto comes
    // back.
    updateImageView();
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onResponse(JSONObject response) {
    mLoading.setVisibility(View.GONE);
    if (JsonParserUtil.isSuccess(response)) {
      mOrderReview = JsonParserUtil.parseOrderReview(response);
      if (!isDestroy()) {
        updateView();
      }
    } else if (APIErrHelper.ERROR_NOT_LOGIN.equals(response.optString("error"))
        || APIErrHelper.ERROR_LOGIN_AGAIN.equals(response.optString("error"))) {
      ToastUtil.showWarningToast(mContext, R.string.warming_not_logged_in);
      mIsLogin = false;
      try { // Clear LoginEvent sticky flag
        EventBus.getDefault().removeStickyEvent(LoginEvent.class);
      } catch (Exception ignored) {
      }
      IntentUtil.launchLoginActivity(mContext);
    } else {
      // Any other failure shows the server message and leaves the screen.
      String msg = response.optString("msg");
      ToastUtil.showWarningToast(mContext, msg);
      onBackPressed();
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {

  }

  private boolean checkIfModify() {
    if (mOrderReview == null) {
      return false;
    }
    // Checks run in order: rating, text, removed ids, then image count. As a side effect, this
    // also writes mRating and mDetail.
    mRating = mRatingBar.getRating();
    if (mRating != mOrderReview.rating) {
      return true;
    }
    mDetail = mReviewDetail.getText().toString();
    // Text counts as changed when only one side is empty or both are non-empty and differ; two
    // empty values count as unchanged.
    if (FormCheckUtil.checkEmptyNull(mDetail) && !FormCheckUtil.checkEmptyNull(mOrderReview.comment)) {
      return true;
    } else if (!FormCheckUtil.checkEmptyNull(mDetail) && FormCheckUtil.checkEmptyNull(mOrderReview.comment)) {
      return true;
    } else if (!FormCheckUtil.checkEmptyNull(mDetail) && !FormCheckUtil.checkEmptyNull(mOrderReview.comment) && !mDetail.equals(mOrderReview.comment)) {
      return true;
    }
    if (mRemoveIdArray.size() > 0) {
      return true;
    }
    // With no server image list, any grid item counts as a change, the placeholder included.
    if (mOrderReview.imagesArrayList == null && totalImageArray.size() > 0) {
      return true;
    }
    int localCount = totalImageArray.size();
    if (mOrderReview.imagesArrayList != null && localCount != mOrderReview.imagesArrayList.size()) {
      try {
        // Only the trailing empty placeholder differs: not a modification
        if (localCount == mOrderReview.imagesArrayList.size() + 1) {
          Images p = totalImageArray.get(localCount - 1);
          if (p.id != -1 || !FormCheckUtil.checkEmptyNull(p.imageSmall)) {
            return true;
          }
        } else {
          return true;
        }
      } catch (Exception ignored) {
        // Any exception during the comparison is treated as a change, so the discard prompt
        // appears.
        return true;
      }
    }
    return false;
  }

  @Override
  public void onBackPressed() {
    // With unsaved changes, confirm finishes the screen and cancel keeps it open.
    if (checkIfModify()) {
      if (!isDestroy()) {
        DialogUtil.showCustomAlertDialog(mFragmentManager, null, getString(R.string.warming_review_not_save), getString(R.string.action_confirm)
            , new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                finish();
              }
            }
            , getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
              }
            });
      }
    } else {
      // Tracking list 1 or 2, or being the task root, opens the product list first, so finishing
      // does not leave the user with no screen of the app.
      if (mTrackingList == 1 || mTrackingList == 2 || isTaskRoot()) {
        IntentUtil.launchProductListActivity(this);
      }
      finish();
    }
  }

  @Override
  public void finish() {
    super.finish();
    // Applies the fade transition to every finish, including the ones called inside this class.
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }

  /**
   * Reads mReviewImagesArray off the main thread and returns the multipart map to onPostExecute on
   * the main thread, which passes it to sendRequest. Example: two new photos give keys "images[0]"
   * and "images[1]" with files "img_0.jpg" and "img_1.jpg".
   */
  class DecodeBitmapTask extends AsyncTask<Void, Void, Map<String, DataPart>> {
    @Override
    protected Map<String, DataPart> doInBackground(Void... voids) {
      Map<String, DataPart> tempMap = new HashMap<>();
      for (int i = 0; i < mReviewImagesArray.size(); i++) {
        byte[] bitmapByte = ResUtil.getFileDataFromPath(mReviewImagesArray.get(i).imageSmall, 1000);
        tempMap.put("images[" + i + "]", new DataPart("img_" + i + ".jpg", bitmapByte, "image/jpeg"));
      }
      return tempMap;
    }

    @Override
    protected void onPostExecute(Map<String, DataPart> tempMap) {
      super.onPostExecute(tempMap);
      sendRequest(tempMap);
    }

    @Override
    protected void onCancelled() {
      super.onCancelled();
    }
  }



}
