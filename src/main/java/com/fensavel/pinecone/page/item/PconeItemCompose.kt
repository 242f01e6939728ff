/*
 * Renders a horizontally scrolling strip of merchant coupon cards from a list of
 * MerchantCouponData. Each card shows a title, subtitle and expiry text, then a dashed divider,
 * then a column holding an action button and a rules label. Taps are reported only through the
 * optional UIComposeListener as ItemViewAction events. Tapping the card or its button sends
 * OnMerchantCouponCtaClicked with the item's ctaLink, position and type. Tapping the rules label
 * sends OnMerchantCouponUserRuleBtnClicked with the list that usageRules holds for the coupon's
 * type. Apart from two remembered interaction sources per item, the composable keeps no state;
 * everything comes from its arguments.
 */
package com.fensavel.pinecone.page.item

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import androidx.collection.ArrayMap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradadex.projectx.item.ItemViewAction
import com.dradadex.projectx.model.MerchantCouponData
import com.dradadex.projectx.utils.XLog
import com.fensavel.pinecone.R
import com.fensavel.pinecone.listener.UIComposeListener

/**
 * usageRules maps a coupon type to its rule lines and defaults to an empty map, in which case
 * rules taps only log. A null listener means every tap is dropped silently.
 */
@Composable
fun GenerateMerchantCouponList(usageRules: ArrayMap<String, ArrayList<String>> = ArrayMap<String, ArrayList<String>>(),
                                dataset: ArrayList<MerchantCouponData>? = null, listener: UIComposeListener? = null) {
    // A null dataset returns before any layout, so nothing takes space. An empty list still builds
    // a LazyRow that fills the parent but has no items.
    if (dataset == null)
        return

    LazyRow(modifier = Modifier.fillMaxSize()) {
        // The index drives the edge spacing below and is passed on as the position in every
        // emitted action.
        itemsIndexed(items = dataset) { index, data ->
            if (index == 0)
                // The 16dp leading margin is emitted inside the first item's slot, so it scrolls
                // with the content rather than staying fixed.
                Spacer(modifier = Modifier.width(width = 16.dp))
            // Every card is a fixed 247dp by 85dp, so all content must fit that box. Taps that the
            // inner clickables do not consume fire the CTA action. This happens even when ctaLink
            // is null or blank, and the event then carries that empty link.
            Box(modifier = Modifier
                .size(width = 247.dp, height = 85.dp)
                .background(colorResource(id = R.color.color_red_feecea), shape = RoundedCornerShape(
                    4.dp
                ))
                .clickable {
                    // The card-level tap sends the same event as the CTA button, so a listener
                    // cannot tell the two apart.
                    listener?.onItemViewAction(
                        itemViewAction = ItemViewAction.OnMerchantCouponCtaClicked(
                            ctaLink = data.ctaLink,
                            position = index,
                            type = data.type)
                    )
                }) {
                // The vertical padding of 10dp top and 5dp bottom leaves 70dp of the card's 85dp
                // height for the row's content.
                Row(modifier = Modifier
                    .wrapContentSize()
                    .padding(top = 10.dp, bottom = 5.dp),
                    verticalAlignment = Alignment.CenterVertically) {

                    // FillHeight scaling makes the image as tall as the row, and its width follows
                    // the drawable's aspect ratio.
                    Image(painter = painterResource(id = R.drawable.ic_merchant_coupon_shadow),
                        contentDescription = null,
                        modifier = Modifier.fillMaxHeight(),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.FillHeight)

                    Spacer(modifier = Modifier.width(10.dp))

                    // The text column has a fixed 145dp width. Each of its three lines is limited
                    // to one line with an ellipsis, so long values are cut off instead of growing
                    // the card.
                    Column(modifier = Modifier
                        .wrapContentHeight()
                        .width(145.dp),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top) {

                        // A null title renders as an empty line, so the row keeps its layout.
                        Text(text = data.title ?: "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(Alignment.CenterVertically),
                            color = colorResource(id = R.color.color_red_f7422f),
                            fontSize = 20.sp,
                            textAlign = TextAlign.Start,
                            lineHeight = 0.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.Monospace
                            ))

                        Spacer(modifier = Modifier.height(height = 2.dp))

                        Text(text = data.subtitle ?: "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(Alignment.CenterVertically),
                            color = colorResource(id = R.color.color_black_3b),
                            fontSize = 12.sp,
                            textAlign = TextAlign.Start,
                            lineHeight = 0.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily.Default
                            ))

                        Spacer(modifier = Modifier.height(height = 2.dp))

                        // expiredDate is displayed exactly as supplied; no date formatting happens
                        // here.
                        Text(text = data.expiredDate ?: "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(Alignment.CenterVertically),
                            color = colorResource(id = R.color.color_gray_808080),
                            fontSize = 12.sp,
                            textAlign = TextAlign.Start,
                            lineHeight = 0.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily.Default
                            ))
                    } // column 1

                    Spacer(modifier = Modifier.width(8.dp))

                    // The divider canvas is 1dp wide and 56dp tall, and a new Paint is built on
                    // every draw pass. With 4dp dashes and 4dp gaps, the 56dp height gives seven
                    // dash-and-gap pairs. The round cap extends each dash by half the stroke width
                    // at both ends, so the dashes look slightly longer than 4dp.
                    Canvas(modifier = Modifier
                        .wrapContentWidth()
                        .size(width = 1.dp, height = 56.dp),
                        onDraw = {
                            val drawPaint = Paint()
                            drawPaint.style = Paint.Style.STROKE

                            drawPaint.strokeWidth = 1.dp.toPx()
                            drawPaint.strokeCap = Paint.Cap.ROUND
                            drawPaint.color = Color.parseColor("#fa8e82")

                            val intervals = floatArrayOf(4.dp.toPx(), 4.dp.toPx())
                            drawPaint.pathEffect = DashPathEffect(intervals, 0.0f)

                            drawIntoCanvas {
                                // The line is drawn through the native Android canvas because
                                // DashPathEffect is an android.graphics type. It runs down the
                                // horizontal center from the top edge to the full canvas height.
                                it.nativeCanvas.drawLine(center.x, 0.0f, center.x, size.height, drawPaint)
                            }
                        })

                    Spacer(modifier = Modifier.width(8.dp))

                    // When a ctaLink is present, the column stacks from the top. When it is
                    // absent, the content is centered, which leaves the rules label alone in the
                    // middle.
                    Column(modifier = Modifier
                        .fillMaxSize()
                        .height(71.dp)
                        .padding(end = 10.dp),
                        verticalArrangement = if (!data.ctaLink.isNullOrBlank()) Arrangement.Top else Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally) {

                        // The 1dp top nudge applies only when the button is visible.
                        Spacer(modifier = Modifier.height(height = if (!data.ctaLink.isNullOrBlank()) 1.dp else 0.dp))

                        // The source is remembered inside the item lambda, so each item keeps its
                        // own. Passing it with a null indication removes the ripple on tap.
                        val interactionSource1 = remember { MutableInteractionSource() }
                        // A null or blank ctaText falls back to the fixed default label. Without a
                        // link, the button gets 0dp height and alpha 0, so it takes no vertical
                        // space and cannot be seen. For example, ctaLink "" yields height 0, alpha
                        // 0 and a 5dp spacer below. Because clickable comes before background and
                        // padding, the whole 62dp by 34dp box is tappable, including the padded
                        // area.
                        Text(text = data.ctaText?.let { if (it.isBlank()) "去逛逛" else it } ?: "去逛逛",
                            modifier = Modifier
                                .size(width = 62.dp, height = if (!data.ctaLink.isNullOrBlank()) 34.dp else 0.dp)
                                .alpha(alpha = if (!data.ctaLink.isNullOrBlank()) 1f else 0f)
                                .wrapContentHeight(Alignment.CenterVertically)
                                .clickable(interactionSource = interactionSource1, indication = null) {
                                    // The log shows the raw ctaText, which may be null even though
                                    // the label falls back to the default text.
                                    XLog.i("GenerateMerchantCouponList", "${data.ctaText} onClicked")
                                    listener?.onItemViewAction(
                                        itemViewAction = ItemViewAction.OnMerchantCouponCtaClicked(
                                            ctaLink = data.ctaLink,
                                            position = index,
                                            type = data.type)
                                    )
                                }
                                .background(colorResource(id = R.color.color_red_f96859),
                                    shape = RoundedCornerShape(4.dp))
                                .padding(horizontal = 8.dp, vertical = 6.dp),
                            color = colorResource(id = R.color.white),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 0.sp,
                            style = TextStyle(
                                fontFamily = FontFamily.Default,
                                fontWeight = FontWeight.Bold
                            ))
                        // The gap before the rules label is 8dp under a visible button and 5dp
                        // otherwise.
                        Spacer(modifier = Modifier.height(height = if (!data.ctaLink.isNullOrBlank()) 8.dp else 5.dp))

                        val interactionSource2 = remember { MutableInteractionSource() }

                        Text(text = "使用規範",
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(interactionSource = interactionSource2, indication = null) {
                                    // This log entry is written on every tap, including taps that
                                    // send no event.
                                    XLog.i("GenerateMerchantCouponList", "使用規範 onClicked")
                                    // The event is sent only when the coupon has a non-blank type
                                    // that exists as a key in usageRules. Otherwise the tap only
                                    // logs. The looked-up list is passed as is, and the index goes
                                    // along as its position.
                                    if (!data.type.isNullOrBlank() && usageRules.containsKey(data.type)) {
                                        XLog.i("GenerateMerchantCouponList", "使用規範 onClicked, type=${data.type}, usageRules=${usageRules[data.type]}")
                                        listener?.onItemViewAction(
                                            itemViewAction = ItemViewAction.OnMerchantCouponUserRuleBtnClicked(
                                                usageRules = usageRules[data.type],
                                                position = index
                                            )
                                        )
                                    }
                                },
                            color = colorResource(id = R.color.color_red_f7422f),
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 0.sp,
                            style = TextStyle(
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily.Default
                            ))
                        // A fixed 5dp bottom spacer keeps the rules label off the column's lower
                        // edge.
                        Spacer(modifier = Modifier.height(5.dp))
                    } // column 2
                }
            }
            // Items are separated by 10dp, and the last one gets a 16dp trailing margin that
            // mirrors the leading one. For example, with three coupons, indices 0 and 1 get 10dp
            // and index 2 gets 16dp. A single coupon gets 16dp on both sides.
            Spacer(modifier = Modifier.width(if (index < dataset.size - 1) 10.dp else 16.dp))
        }
    }
}
