/*
 * Adds dp-based spacing around the items of a RecyclerView laid out by a LinearLayoutManager,
 * computing each item's offsets in getItemOffsets. Three optional settings objects, Edge,
 * Horizontal and Vertical, hold nullable dp values whose getters return absolute values. The
 * decoration needs at least one of them, and each needs at least one value, or construction
 * throws. For each view, getItemOffsets checks whether it is the first or last item, whether the
 * list has exactly two items, whether an Edge is set and which orientation the caller declared. It
 * then converts the chosen values with Utils.dpToPx and writes the matching sides of outRect.
 */
package com.dradadex.projectx.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.absoluteValue

/**
 * isOrientationEqualToHorizontal is taken as given: getItemOffsets never reads the layout
 * manager's own orientation. The caller must therefore pass true for a horizontal list and false
 * for a vertical one, or the main-axis and cross-axis rules swap.
 */
class SpacingItemDecoration(
    private val edge: Edge? = null,
    private val horizontal: Horizontal? = null,
    private val vertical: Vertical? = null,
    private val isOrientationEqualToHorizontal: Boolean
) : RecyclerView.ItemDecoration() {

    init {
        XLog.i("SpacingItemDecoration", "init")

        // With all three null there is nothing to apply, so construction fails with a plain
        // Throwable. Because it is not an Exception, a catch of Exception around the constructor
        // does not stop it.
        if (edge == null && horizontal == null && vertical == null) {
            throw Throwable("SpacingItemDecoration 異常 : edge, horizontal, vertical 至少設定一個")
        }
    }

    /**
     * Offsets are set here; in a vertical list an end item's inner side may be set to 0 where another
     * item supplies that gap. Any side the chosen rule does not touch keeps whatever value outRect
     * already held.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        XLog.i(
            "SpacingItemDecoration",
            "getItemOffsets, state.itemCount=${state.itemCount}, remainingScrollHorizontal=${state.remainingScrollHorizontal}, remainingScrollVertical=${state.remainingScrollVertical}"
        )

        // With no items there is no position to classify, so outRect is returned as it was passed
        // in.
        if (state.itemCount <= 0) {
            return
        }

        // Any other layout manager reaches the Throwable at the end of this method. It surfaces
        // when RecyclerView first asks for offsets, not when the decoration is constructed.
        if (parent.layoutManager is LinearLayoutManager) {
            XLog.v("SpacingItemDecoration", "999getItemOffsets, isOrientationEqualToHorizontal=${isOrientationEqualToHorizontal}, isEdgeItem(position = ${parent.getChildAdapterPosition(view)})=${isEdgeItem(state.itemCount, parent.getChildAdapterPosition(view))}")

            // edge
            if (isEdgeItem(state.itemCount, parent.getChildAdapterPosition(view))) {  // 邊緣
                // Two items get their own rules because both are edge items and no middle item
                // supplies the gap between them. The first item carries that gap and the second
                // only its outer side.
                if (state.itemCount == 2) {  // 只有兩個
                    if (edge == null) {
                        // verticalSpacing has a custom getter, so Kotlin cannot smart-cast it
                        // after this null check; the !! calls below read the same stored value
                        // that was just found non-null. Top and bottom are set here for both
                        // orientations, and in a vertical list the branch below overwrites them
                        // per position.
                        if (vertical?.verticalSpacing == null) {
                            vertical?.top?.let {
                                outRect.top = Utils.dpToPx(it)
                            }

                            vertical?.bottom?.let {
                                outRect.bottom = Utils.dpToPx(it)
                            }
                        } else {
                            outRect.top = Utils.dpToPx(vertical.verticalSpacing!!)
                            outRect.bottom = Utils.dpToPx(vertical.verticalSpacing!!)
                        }

                        if (isOrientationEqualToHorizontal) {  // lineManager 橫向
                            if (horizontal?.horizontalSpacing == null) {
                                // Without a shared spacing, the first item uses left as both its
                                // outer and inner gap, falling back to right only for its inner
                                // side. Example: left 4, right 6 gives item 0 left 4 right 4 and
                                // item 1 right 6, so outer 4, gap 4, outer 6. With left null, item
                                // 0 gets right 6 and item 1 right 6.
                                if (parent.getChildAdapterPosition(view) == 0) {  // 目標是第一個
                                    horizontal?.left?.let {
                                        outRect.left = Utils.dpToPx(it)
                                    }

                                    if (horizontal?.left == null) {
                                        horizontal?.right?.let {
                                            outRect.right = Utils.dpToPx(it)
                                        }
                                    } else {
                                        horizontal.left?.let {
                                            outRect.right = Utils.dpToPx(it)
                                        }
                                    }
                                } else {  // 目標是第二個
                                    horizontal?.right?.let {
                                        outRect.right = Utils.dpToPx(it)
                                    }
                                }
                            } else {
                                // With spacing S, item 0 gets left S and right S and item 1 gets
                                // right S, so both outer sides and the single gap are S.
                                if (parent.getChildAdapterPosition(view) == 0) {  // 目標是第一個
                                    outRect.left = Utils.dpToPx(horizontal.horizontalSpacing!!)
                                    outRect.right = Utils.dpToPx(horizontal.horizontalSpacing!!)
                                } else {
                                    outRect.right = Utils.dpToPx(horizontal.horizontalSpacing!!)
                                }
                            }
                        } else {
                            vertical?.let {
                                if (vertical.verticalSpacing == null) {
                                    // Same pattern on the vertical main axis. Example: top 4,
                                    // bottom 6 gives item 0 top 4 bottom 4 and item 1 top 0 bottom
                                    // 6, so outer 4, gap 4, outer 6.
                                    if (parent.getChildAdapterPosition(view) == 0) {
                                        vertical.top?.let {
                                            outRect.top = Utils.dpToPx(it)
                                        }

                                        if (vertical.top == null) {
                                            vertical.bottom?.let {
                                                outRect.bottom = Utils.dpToPx(it)
                                            }
                                        } else {
                                            outRect.top = Utils.dpToPx(vertical.top!!)
                                            outRect.bottom = Utils.dpToPx(vertical.top!!)
                                        }
                                    } else {
                                        // The second item's top was already set from vertical.top
                                        // before the orientation check; zeroing it keeps that
                                        // value from being added to the gap.
                                        outRect.top = 0
                                        vertical.bottom?.let {
                                            outRect.bottom = Utils.dpToPx(it)
                                        }
                                    }
                                } else {
                                    if (parent.getChildAdapterPosition(view) == 0) {
                                        outRect.top = Utils.dpToPx(vertical.verticalSpacing!!)
                                        outRect.bottom = Utils.dpToPx(vertical.verticalSpacing!!)
                                    } else {
                                        // Zeroing here undoes the top spacing written before the
                                        // orientation check, so the gap between the two items
                                        // stays S instead of 2S.
                                        outRect.top = 0
                                        outRect.bottom = Utils.dpToPx(vertical.verticalSpacing!!)
                                    }
                                }
                            }
                        }
                    } else {
                        // With an Edge, each outer side is read from Edge first and falls back to
                        // the matching Vertical value. Horizontal is not read for edge items once
                        // an Edge is given.
                        if (edge.top == null) {
                            vertical?.top?.let {
                                outRect.top = Utils.dpToPx(it)
                            }
                        } else {
                            outRect.top = Utils.dpToPx(edge.top!!)
                        }

                        if (edge.bottom == null) {
                            vertical?.bottom?.let {
                                outRect.bottom = Utils.dpToPx(it)
                            }
                        } else {
                            outRect.bottom = Utils.dpToPx(edge.bottom!!)
                        }

                        if (isOrientationEqualToHorizontal) {  // lineManager 橫向
                            // edge.left doubles as item 0's inner gap. When only edge.right is
                            // given, it serves as both that gap and item 1's outer right.
                            if (parent.getChildAdapterPosition(view) == 0) {  // 目標是第一個
                                if (edge.left == null) {
                                    edge.right?.let {
                                        outRect.right = Utils.dpToPx(it)
                                    }
                                } else {
                                    outRect.left = Utils.dpToPx(edge.left!!)
                                    outRect.right = Utils.dpToPx(edge.left!!)
                                }
                            } else {  // 目標是第二個
                                edge.right?.let {
                                    outRect.right = Utils.dpToPx(it)
                                }
                            }
                        } else {
                            // edge.top serves as item 0's outer top and as the gap. Item 1's top
                            // is zeroed so that the top written earlier from edge.top or
                            // vertical.top does not widen that gap.
                            if (parent.getChildAdapterPosition(view) == 0) {  // 目標是第一個
                                if (edge.top == null) {
                                    edge.bottom?.let {
                                        outRect.bottom = Utils.dpToPx(it)
                                    }
                                } else {
                                    outRect.top = Utils.dpToPx(edge.top!!)
                                    outRect.bottom = Utils.dpToPx(edge.top!!)
                                }
                            } else {
                                outRect.top = 0
                                edge.bottom?.let {
                                    outRect.bottom = Utils.dpToPx(it)
                                }
                            }
                        }
                    }
                } else {
                    // Reached for the first and last of three or more items. It is also reached
                    // for a single item, which takes only the position-0 path.
                    if (edge == null) {
                        if (vertical?.verticalSpacing == null) {
                            vertical?.top?.let {
                                outRect.top = Utils.dpToPx(it)
                            }

                            vertical?.bottom?.let {
                                outRect.bottom = Utils.dpToPx(it)
                            }
                        } else {
                            outRect.top = Utils.dpToPx(vertical.verticalSpacing!!)
                            outRect.bottom = Utils.dpToPx(vertical.verticalSpacing!!)
                        }

                        if (isOrientationEqualToHorizontal) {  // lineManager 橫向
                            if (horizontal?.horizontalSpacing == null) {
                                // This only guards against a null Horizontal. Item 0 takes only
                                // left and the last item only right; their inner sides get nothing
                                // from here.
                                horizontal?.let {
                                    if (parent.getChildAdapterPosition(view) == 0) {  // 目標是第一個
                                        horizontal.left?.let {
                                            outRect.left = Utils.dpToPx(it)
                                        }
                                    } else {  // 目標是最後一個
                                        horizontal.right?.let {
                                            outRect.right = Utils.dpToPx(it)
                                        }
                                    }
                                }
                            } else {
                                // Only the outer side of each end item is set. The inner gaps come
                                // from the middle items' offsets.
                                if (parent.getChildAdapterPosition(view) == 0) {  // 目標是第一個
                                    outRect.left = Utils.dpToPx(horizontal.horizontalSpacing!!)
                                } else {
                                    outRect.right = Utils.dpToPx(horizontal.horizontalSpacing!!)
                                }
                            }
                        } else {
                            vertical?.let {
                                if (vertical.verticalSpacing == null) {
                                    // Nothing is zeroed in this case, so item 0 keeps the bottom
                                    // and the last item keeps the top copied from Vertical before
                                    // the orientation check.
                                    if (parent.getChildAdapterPosition(view) == 0) {
                                        vertical.top?.let {
                                            outRect.top = Utils.dpToPx(it)
                                        }
                                    } else {
                                        vertical.bottom?.let {
                                            outRect.bottom = Utils.dpToPx(it)
                                        }
                                    }
                                } else {
                                    // The offsets written before the orientation check are
                                    // overwritten. Item 0 keeps only its outer top and the last
                                    // item only its outer bottom, and the neighbouring middle
                                    // item's top provides the inner gap.
                                    if (parent.getChildAdapterPosition(view) == 0) {
                                        outRect.top = Utils.dpToPx(vertical.verticalSpacing!!)
                                        outRect.bottom = 0
                                    } else {
                                        outRect.top = 0
                                        outRect.bottom = Utils.dpToPx(vertical.verticalSpacing!!)
                                    }
                                }
                            }
                        }
                    } else {
                        // As in the two-item case, outer sides prefer Edge and fall back to
                        // Vertical.
                        if (edge.top == null) {
                            vertical?.top?.let {
                                outRect.top = Utils.dpToPx(it)
                            }
                        } else {
                            outRect.top = Utils.dpToPx(edge.top!!)
                        }

                        if (edge.bottom == null) {
                            vertical?.bottom?.let {
                                outRect.bottom = Utils.dpToPx(it)
                            }
                        } else {
                            outRect.bottom = Utils.dpToPx(edge.bottom!!)
                        }

                        if (isOrientationEqualToHorizontal) {  // lineManager 橫向
                            // Only the outer side of each end item comes from Edge. In a
                            // horizontal list, left and right never fall back to Horizontal here.
                            if (parent.getChildAdapterPosition(view) == 0) {  // 目標是第一個
                                edge.left?.let {
                                    outRect.left = Utils.dpToPx(it)
                                }
                            } else {  // 目標是最後一個
                                edge.right?.let {
                                    outRect.right = Utils.dpToPx(it)
                                }
                            }
                        } else {
                            // The inner side takes Vertical's matching value or is reset to 0.
                            // Example: edge top 10 and vertical bottom 4 give item 0 top 10 bottom
                            // 4; without vertical.bottom its bottom becomes 0 instead of keeping
                            // its earlier value.
                            if (parent.getChildAdapterPosition(view) == 0) {  // 目標是第一個
                                edge.top?.let {
                                    outRect.top = Utils.dpToPx(it)
                                }
                                outRect.bottom = vertical?.bottom?.let { Utils.dpToPx(it) } ?: 0
                            } else {
                                outRect.top = vertical?.top?.let { Utils.dpToPx(it) } ?: 0
                                edge.bottom?.let {
                                    outRect.bottom = Utils.dpToPx(it)
                                }
                            }
                        }
                    }
                }
            } else {  // 非邊緣
                // Edge never affects middle items, which read only Horizontal and Vertical. A
                // non-null horizontalSpacing overrides left and right entirely.
                if (horizontal?.horizontalSpacing == null) {
                    horizontal?.left?.let {
                        outRect.left = Utils.dpToPx(it)
                    }

                    horizontal?.right?.let {
                        outRect.right = Utils.dpToPx(it)
                    }
                } else {
                    // Along the main axis, each middle item supplies the gap on its leading side. For example, with 4
                    // items and spacing 8: item 0 left 8, item 1 left 8, item 2 left 8 and right
                    // 8, item 3 right 8. Every gap is then 8. On the cross axis both sides are set.
                    horizontal.horizontalSpacing?.let {
                        outRect.left = Utils.dpToPx(it)

                        if (!isOrientationEqualToHorizontal || parent.getChildAdapterPosition(view) == (state.itemCount - 2)) {
                            outRect.right = Utils.dpToPx(it)
                        }
                    }
                }

                if (vertical?.verticalSpacing == null) {
                    vertical?.top?.let {
                        outRect.top = Utils.dpToPx(it)
                    }

                    vertical?.bottom?.let {
                        outRect.bottom = Utils.dpToPx(it)
                    }
                } else {
                    vertical.verticalSpacing?.let {
                        outRect.top = Utils.dpToPx(it)

                        // In a vertical list each middle item adds the gap on its top, and only
                        // the second-to-last item also sets a bottom, to match the last item's top
                        // of 0. Example with 4 items and spacing 8: item 1 top 8, item 2 top 8
                        // bottom 8, item 3 top 0 bottom 8.
                        if (isOrientationEqualToHorizontal || parent.getChildAdapterPosition(view) == (state.itemCount - 2)) {
                            outRect.bottom = Utils.dpToPx(it)
                        }
                    }
                }
            }

            XLog.w(
                "SpacingItemDecoration",
                "999getItemOffsets, position=${parent.getChildAdapterPosition(view)}, horizontal.horizontalSpacing=${horizontal?.horizontalSpacing}, horizontal.left=${horizontal?.left}, horizontal.right=${horizontal?.right}"
            )
        } else {
            // Thrown as a Throwable rather than an Exception, so a catch of Exception around
            // layout code does not stop it.
            throw Throwable("SpacingItemDecoration 僅支援 LinearLayoutManager")
        }
    }

    /**
     * With one item, position 0 is both first and last. Every other position counts as a middle
     * item.
     */
    private fun isEdgeItem(itemCount: Int, position: Int) = position == 0 || position == itemCount - 1;

    /**
     * Holds outer offsets, in dp, for the first and last items. In the two-item case, edge.left or
     * edge.top also becomes item 0's inner gap.
     */
    class Edge(
        left: Int? = null,
        top: Int? = null,
        right: Int? = null,
        bottom: Int? = null
    ) {
        /**
         * Declared before init because Kotlin runs property initializers and init blocks in source
         * order. Placed below init, it would still be null when the log and the error message read
         * it.
         */
        private val className = javaClass.simpleName

        init {
            XLog.i("SpacingItemDecoration", "$className, init, $className")

            // These checks read the constructor parameters, because the properties of the same
            // names are declared after init and are not yet assigned at this point.
            if (left == null && top == null && right == null && bottom == null) {
                throw Throwable("SpacingItemDecoration $className 異常 : 未輸入")
            }
        }

        /**
         * Each getter returns the absolute value, so -8 reads as 8. Callers never see the sign
         * that was passed in.
         */
        val left: Int? = left
            get() = field?.absoluteValue
        val top: Int? = top
            get() = field?.absoluteValue
        val right: Int? = right
            get() = field?.absoluteValue
        val bottom: Int? = bottom
            get() = field?.absoluteValue
    }

    /**
     * When horizontalSpacing is set, it is the only value getItemOffsets reads from this object;
     * left and right are used only when it is null.
     */
    class Horizontal(
        horizontalSpacing: Int? = null,
        left: Int? = null,
        right: Int? = null
    ) {
        private val className = javaClass.simpleName

        init {
            XLog.i("SpacingItemDecoration", "$className, init")

            // Passing both is allowed and only logged. Passing none throws.
            if (horizontalSpacing != null && (left != null || right != null)) {
                XLog.e("SpacingItemDecoration", "$className, init, 設定 horizontalSpacing 後，left or right 的設定將會被忽略")
            } else if (left == null && right == null && horizontalSpacing == null) {
                throw Throwable("SpacingItemDecoration $className 異常 : 未輸入")
            }
        }

        val horizontalSpacing: Int? = horizontalSpacing
            get() = field?.absoluteValue
        val left: Int? = left
            get() = field?.absoluteValue
        val right: Int? = right
            get() = field?.absoluteValue
    }

    /**
     * Unlike Horizontal, combining verticalSpacing with top or bottom is not logged. With an Edge
     * set, getItemOffsets reads top and bottom even when verticalSpacing is present.
     */
    class Vertical(
        verticalSpacing: Int? = null,
        top: Int? = null,
        bottom: Int? = null
    ) {
        private val className = javaClass.simpleName

        init {
            XLog.i("SpacingItemDecoration", "$className, init, $className")

            if (top == null && bottom == null && verticalSpacing == null) {
                throw Throwable("SpacingItemDecoration $className 異常 : 未輸入")
            }
        }

        /**
         * These getters return absolute values, just like the getters in Edge and Horizontal.
         */
        val verticalSpacing: Int? = verticalSpacing
            get() = field?.absoluteValue
        val top: Int? = top
            get() = field?.absoluteValue
        val bottom: Int? = bottom
            get() = field?.absoluteValue
    }
}
