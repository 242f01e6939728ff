/*
 * Shows a screen with three sections inside a NestedScrollView, linked to a three-tab TabLayout in
 * both directions. Picking a tab scrolls its section into view. Scrolling so that exactly one
 * section is visible selects the matching tab. The activity detaches itself as tab listener during
 * that selection, so the selection does not scroll again. An app bar offset listener keeps
 * swipe-to-refresh enabled only while the app bar is fully expanded. doGetGuessYouLikeProductList
 * requests recommended products and copies at most the first ten into a local list.
 */
package com.fensavel.pinecone.app

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.fensavel.pinecone.R
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.util.JsonParserUtil
import org.json.JSONObject

class KTNewComerActivity : KTBaseActivity(), TabLayout.OnTabSelectedListener, NestedScrollView.OnScrollChangeListener , Response.Listener<JSONObject>, Response.ErrorListener, SwipeRefreshLayout.OnRefreshListener{
    /**
     * True while the app bar is partly or fully collapsed. The offset listener sets it before
     * calling enablePullDownRefresh.
     */
    private var isAppBarScroll = false

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // A tab is chosen only when exactly one of the three sections is visible. If two are
        // visible, for example while crossing a border, the current tab is kept.
        if (isViewVisible(findViewById<TextView>(R.id.layout1)) && !isViewVisible(findViewById<TextView>(R.id.layout2)) && !isViewVisible(findViewById<TextView>(R.id.layout3))) {
            // Calling select() runs onTabSelected on every registered listener. Without this
            // removal, onTabSelected would scroll to the section again during the user's own
            // scroll.
            findViewById<TabLayout>(R.id.tabLayout).removeOnTabSelectedListener(this)
            findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.select()
            findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(this)

        } else if (!isViewVisible(findViewById<TextView>(R.id.layout1)) && isViewVisible(findViewById<TextView>(R.id.layout2)) && !isViewVisible(findViewById<TextView>(R.id.layout3))) {
            findViewById<TabLayout>(R.id.tabLayout).removeOnTabSelectedListener(this)
            findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)?.select()
            findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(this)

        } else if (!isViewVisible(findViewById<TextView>(R.id.layout1)) && !isViewVisible(findViewById<TextView>(R.id.layout2)) && isViewVisible(findViewById<TextView>(R.id.layout3))) {
            findViewById<TabLayout>(R.id.tabLayout).removeOnTabSelectedListener(this)
            findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)?.select()
            findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(this)
        }
    }



    override fun onErrorResponse(error: VolleyError?) {
    }

    override fun onResponse(response: JSONObject?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ktnew_comer)

        setupViews()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    private fun setupViews() {
        val params = findViewById<AppBarLayout>(R.id.appbarLayout).getLayoutParams() as CoordinatorLayout.LayoutParams
        val behaviour = AppBarLayout.Behavior()
        // Returning true lets the user drag the app bar itself, not only scroll it through the
        // content.
        behaviour.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return true
            }
        })
        params.setBehavior(behaviour)

        findViewById<AppBarLayout>(R.id.appbarLayout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset >= 0) {
                isAppBarScroll = false
                enablePullDownRefresh(true)
            } else {
                isAppBarScroll = true
                enablePullDownRefresh(false)
            }
        })

        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(this)
        findViewById<NestedScrollView>(R.id.nestScrollView).setOnScrollChangeListener(this)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab counts as position 0 and scrolls to the first section; positions outside 0 to
        // 2 do nothing.
        var position = tab?.position?:0

        when(position){
            0 -> {
                // Relies on the parent handling requestChildFocus by scrolling the enclosing
                // NestedScrollView until the section is shown.
                findViewById<TextView>(R.id.layout1).parent.requestChildFocus(findViewById<TextView>(R.id.layout1),findViewById<TextView>(R.id.layout1))

            }
            1 ->{
                findViewById<TextView>(R.id.layout2).parent.requestChildFocus(findViewById<TextView>(R.id.layout2),findViewById<TextView>(R.id.layout2))
            }
            2 ->{
                findViewById<TextView>(R.id.layout3).parent.requestChildFocus(findViewById<TextView>(R.id.layout3),findViewById<TextView>(R.id.layout3))
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }


    /**
     * getLocalVisibleRect returns true if any part of view is currently on screen, writing that
     * visible part into scrollBounds.
     */
    private fun isViewVisible(view:View) :Boolean{
        val scrollBounds = Rect()
        findViewById<NestedScrollView>(R.id.nestScrollView).getHitRect(scrollBounds)
        return view.getLocalVisibleRect(scrollBounds)
    }

    private fun enablePullDownRefresh(isEnable:Boolean){
        // Refresh is enabled only when asked for and the app bar is not collapsed. Called from the
        // offset listener, this works out to enabled only at offset 0.
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isEnabled =!isAppBarScroll&&isEnable
    }

    override fun onRefresh() {

    }

    private fun doGetGuessYouLikeProductList(){

        val userID = this.userID
        APIRequest.doGetGuessYouLikeProductList(applicationContext, userID, 1, Response.Listener { jsonObject ->
            if (JsonParserUtil.isSuccess(jsonObject)) {
                var cards = ArrayList<Any?>()
                val products = JsonParserUtil.parseProductList(jsonObject)

                // add array data
                var i = 0
                // The i <= 9 bound stops after indices 0 to 9, so at most ten products are kept
                // even if more come back.
                while (i < products.size && i <= 9) {
                    val item = products.get(i)
                    cards.add(item)
                    i ++
                }

            }
        }, Response.ErrorListener { volleyError ->

        })
    }



}
