/*
 * Shared base for the app's fragments: it binds the host activity as an InteractionListener on
 * attach and passes itself to that listener on detach. It also offers helpers for the wish list,
 * memory, user lookup and the soft keyboard. Adding a product writes a Favorite row to Realm
 * marked unsynced and fires a remote favorite call and analytics events. For a logged-in user it
 * then posts the item to the collection API and sets the row's sync flag when that post succeeds.
 * Removing deletes matching rows locally, then asks the server to delete the item, and most
 * failures along the way are caught and ignored.
 */
package com.fensavel.pinecone.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.fensavel.pinecone.analytics.FacebookEventLogger;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.app.PineCone;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.connection.DejavuAPIRequest;
import com.fensavel.pinecone.listener.InteractionListener;
import com.fensavel.pinecone.model.Favorite;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.model.User;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.TimeUtil;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BaseFragment extends Fragment {
    private final String TAG = BaseFragment.class.getName();

    /**
     * Set in onAttach and cleared in onDetach, so it is null while the fragment is detached and
     * subclasses should check it before use.
     */
    protected InteractionListener mListener;

    /**
     * Throws for any host that does not implement InteractionListener, so an attached fragment
     * always has a listener. When the host is an activity, the framework's onAttach(Context) also
     * calls the Activity overload below, so both checks run and assign the same object.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof InteractionListener) {
            mListener = (InteractionListener)context;
        }
        else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof InteractionListener) {
            mListener = (InteractionListener)activity;
        }
        else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Passes this fragment to the host's onDetach before dropping the reference; the null check
     * means the host is told at most once per attach.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        if (mListener != null) {
            mListener.onDetach(this);
            mListener = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        // clear glide cache memory
        try {
            // getContext is null once the fragment is detached, so Glide's memory cache is only
            // cleared while attached; any failure is ignored.
            Context context = getContext();
            if (context != null) Glide.get(context).clearMemory();
        }
        catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Runs pending finalizers and then requests garbage collection through two entry points; the
     * runtime treats these as requests, so no amount of freed memory is guaranteed.
     */
    public void freeMemory() {
        try {
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        }
        catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Drops the image of this url from Fresco's memory cache, so its next display loads it again.
     */
    protected void removeImageFromMemoryCache(String url) {
        if (url != null && !url.isEmpty()) {
            com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().evictFromMemoryCache(android.net.Uri.parse(url));
        }
    }

    /**
     * Order matters: the remote favorite call and analytics events go out first, the local row is
     * written next with sync false, and only then is the collection post made, whose success
     * callback looks up that row to mark it synced. A closed Realm skips the local write, but the
     * server calls still run.
     */
    protected void addCollectToDB(Context context, Realm realm, final ProductList product) {
        if (realm == null || context == null || product == null) return;

        // add collect to cloud
        DejavuAPIRequest.doAddFavorite(context.getApplicationContext(), product.display_id, "",
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        // Log facebook / firebase event for interest: WishList
        FirebaseAnalyticsManager.getInstance().addToWishList(
                product.category, product.name, product.display_id);
        FacebookEventLogger.getInstance().addToWishList(product.display_id, product.name);

        if (realm != null && !realm.isClosed()) {
            try {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        Favorite wishList = new Favorite();
                        wishList.display_id = product.display_id;
                        wishList.name = product.name;
                        wishList.discount = product.discount;
                        wishList.image = product.image;
                        wishList.msrp = product.msrp;
                        wishList.lowest_price = product.lowest_price;
                        // Stored as buyable (1) for every product added through this method.
                        wishList.is_buyable = 1;
                        wishList.collect_count = String.valueOf(product.collect_count);
                        wishList.rating_avg = product.rating_avg;
                        wishList.rating_count = product.rating_count;
                        wishList.total_bought = product.total_bought;
                        wishList.added_at = TimeUtil.getTodayDateTimeString();
                        wishList.sync = false; // set as not synced with server
                        wishList.is_adult = product.is_adult;

                        wishList.price_secret = product.price_secret;
                        wishList.best_discount = product.best_discount;
                        wishList.best_price = product.best_price;
                        wishList.has_best_coupon = product.has_best_coupon;
                        wishList.effect_box_link = product.effect_box_link;

                        // Inserts the row or overwrites an existing row with the same primary key;
                        // an overwrite also resets sync to false until the server confirms again.
                        realm.copyToRealmOrUpdate(wishList);
                    }
                });
            }
            catch (Exception e) {
                // do nothing
            }
        }

        // sync add collect to server
        if (product != null) addFavoriteList(context, product.display_id, realm);
    }

    /**
     * Deletes every local Favorite row with this display id, and the finally block sends the
     * server delete even when the local delete threw.
     */
    protected void removeCollectFromDB(Context context, Realm realm, final String displayId) {
        if (realm == null || context == null) return;

        try {
            final RealmResults<Favorite> results = realm.where(Favorite.class)
                    .equalTo("display_id", displayId).findAll();
            realm.beginTransaction();
            results.deleteAllFromRealm();
            realm.commitTransaction();
        }
        catch (Exception e) {
            // do nothing
        }
        finally {
            removeFavoriteList(context, displayId);
        }
    }

    /**
     * Returns without a request when the id or context is null or no user is logged in. The body
     * uses form-style array keys for a single item at index 0, with the current time as added_at.
     * On a success response, which Volley delivers on the main thread by default, the row with
     * this id is fetched from the captured Realm and marked synced. If that Realm is closed by
     * then the update is skipped, and errors are ignored because no error listener is given.
     */
    protected void addFavoriteList(Context context, final String displayId, final Realm realm) {
        if (displayId == null || context == null) return;

        // only sync to server if user login
        if (!PineCone.getInstance(context).getUserLogin()) return;

        Map<String, String> postData = new HashMap<>();
        postData.put("products[0][product_id]", displayId);
        postData.put("products[0][added_at]", TimeUtil.getTodayDateTimeString());

        APIRequest.doAddCollection(context, postData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (JsonParserUtil.isSuccess(response)) {
                    // update local db to set sync status to true
                    if (realm != null && !realm.isClosed()) {
                        final Favorite result = realm.where(Favorite.class).equalTo("display_id", displayId).findFirst();

                        if (result != null) {
                            realm.beginTransaction();
                            result.sync = true;
                            realm.commitTransaction();
                        }
                    }
                }
            }
        }, null);
    }

    /**
     * Sends a single-item delete to the collection API for logged-in users only; the response is
     * not read.
     */
    protected void removeFavoriteList(Context context, final String displayId) {
        // only sync to server if user login
        if (!PineCone.getInstance(context).getUserLogin()) return;

        if (displayId == null || context == null) return;

        Map<String, String> postData = new HashMap<>();
        postData.put("products[0][product_id]", displayId);

        APIRequest.doDeleteCollection(context, postData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // do nothing
            }
        }, null);
    }

    /**
     * Returns the id of the User that ResUtil.getUserInfoViaToken gives back, or an empty string
     * when there is no user or the lookup throws.
     */
    protected String getUserID(Context context) {
        String userID = "";

        try {
            User user = ResUtil.getUserInfoViaToken(context);
            if (user != null) userID = user.getUserId();
        }
        catch (Exception e) {
            // do nothing
        }

        return userID;
    }

    /**
     * A null activity or any exception makes this a no-op; the focused view loses focus as well as
     * having the keyboard hidden.
     */
    protected void hideKeypad(Activity activity) {
        if (activity == null) return;

        try {
            // Nothing happens when no view has focus. No hide flag, so a keyboard that was shown
            // explicitly is hidden too.
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View focusedView = activity.getCurrentFocus();
            if (focusedView != null) {
                focusedView.clearFocus();
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
        }
        catch (Exception e) {
            // do nothing
        }
    }
}
