package com.fensavel.pinecone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintHelper;

/**
 * A single-choice group of checkable views that sit flat in the same ConstraintLayout as this
 * helper, rather than inside it. The group is the views named in constraint_referenced_ids, or,
 * when none are named, every checkable sibling.
 */
public class FlatCheckedGroup extends ConstraintHelper {

    public FlatCheckedGroup(Context context) {
        super(context);
    }

    public FlatCheckedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlatCheckedGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Unchecks every view of the group.
     */
    public void clearSelection() {
        if (!(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        int[] ids = getReferencedIds();
        if (ids != null && ids.length > 0) {
            for (int id : ids) {
                View view = parent.findViewById(id);
                if (view instanceof Checkable) {
                    ((Checkable) view).setChecked(false);
                }
            }
        } else {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);
                if (view instanceof Checkable) {
                    ((Checkable) view).setChecked(false);
                }
            }
        }
    }

    /**
     * Checks the view with this id, unchecking the rest of the group first.
     */
    public void selectViewProgramatically(int id) {
        if (!(getParent() instanceof ViewGroup)) {
            return;
        }
        clearSelection();
        View view = ((ViewGroup) getParent()).findViewById(id);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(true);
        }
    }
}
