/*
 * Binds the workout planner layout together with an included empty-state layout, switching views
 * between VISIBLE, INVISIBLE and GONE. onFieldChange maps each of five local fields to its own
 * dirty bit, from 0x1 to 0x10. executeBindings registers null in each LiveData slot, so the
 * visibilities it computes stay the same from pass to pass. Bit 0x40 marks a full invalidate, and
 * that pass also attaches four click listeners, whose clicks reach onItemClick. The included
 * binding is invalidated, checked for pending work and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;
import com.fennelia.pam.R;
import androidx.lifecycle.MutableLiveData;

public class FragmentWorkoutPlannerBindingImpl extends BaseFragmentBinding implements PositionClickListener.ClickHandler {

	/**
	 * Describes the one included layout: it sits under view slot 0 (the root) and fills bindings
	 * slot 11, which becomes emptyStateBinding.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Only slot 12, the add-and-edit background, is located by view id.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(13);
		sIncludes.setIncludes(0, new String[] {"layout_workout_planner_empty"}, new int[] {11}, new int[] {R.layout.layout_workout_planner_empty});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.add_and_edit_background, 12);
	}
	/**
	 * Bits 0x1, 0x2, 0x4 and 0x10 mark LiveData changes, 0x8 marks a change in the included
	 * binding and 0x40 a full invalidate. Any nonzero value means a bind is pending.
	 */
	public long mDirtyFlags = -1L;
	// views
	public final ConstraintLayout mboundView0;
	public final LinearLayout mboundView3;
	// listeners
	public final android.view.View.OnClickListener mCallback1;
	public final android.view.View.OnClickListener mCallback2;
	public final android.view.View.OnClickListener mCallback3;
	public final android.view.View.OnClickListener mCallback4;

	public FragmentWorkoutPlannerBindingImpl(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills 13 slots: 0 to 10 for views of this layout, 11 for the included
		// binding and 12 for the id-mapped background.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}
	private FragmentWorkoutPlannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Five local fields: four LiveData slots plus the included binding at slot 3, matching the
		// cases in onFieldChange.
		super(bindingComponent, root, 5
			, (android.view.View) bindings[12]
			, (android.view.View) bindings[5]
			, (android.widget.TextView) bindings[6]
			, (android.view.View) bindings[1]
			, (android.widget.ImageView) bindings[4]
			, (android.widget.TextView) bindings[9]
			, (android.widget.TextView) bindings[8]
			, (app.databinding.WorkoutPlannerEmptyBinding) bindings[11]
			, (android.widget.ImageView) bindings[2]
			, (androidx.recyclerview.widget.RecyclerView) bindings[10]
			, (android.widget.TextView) bindings[7]
			);
		this.backgroundView.setTag(null);
		this.titleView.setTag(null);
		this.dividerView.setTag(null);
		this.iconView.setTag(null);
		this.subtitleView.setTag(null);
		this.detailView.setTag(null);
		// Marks the included binding as owned by this one, so its rebind requests are routed
		// through this binding.
		setContainedBinding(this.emptyStateBinding);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView3 = (LinearLayout) bindings[3];
		this.mboundView3.setTag(null);
		this.imageView.setTag(null);
		this.recyclerView.setTag(null);
		this.headerTextView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// listeners
		this.mCallback1 = new PositionClickListener(this, 3);
		this.mCallback2 = new PositionClickListener(this, 1);
		this.mCallback3 = new PositionClickListener(this, 4);
		this.mCallback4 = new PositionClickListener(this, 2);
		// invalidateAll sets only bit 0x40. Every visibility mask below includes it, so the first
		// pass writes all visibilities and attaches the listeners.
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0: {
			boolean result = onFieldChange4((MutableLiveData) object, fieldId);
			return result;
			}
		case 1: {
			boolean result = onFieldChange2((MutableLiveData) object, fieldId);
			return result;
			}
		case 2: {
			boolean result = onFieldChange1((MutableLiveData) object, fieldId);
			return result;
			}
		case 3: {
			boolean result = onFieldChange3((app.databinding.WorkoutPlannerEmptyBinding) object, fieldId);
			return result;
			}
		case 4: {
			boolean result = onFieldChange0((MutableLiveData) object, fieldId);
			return result;
			}
		}
		return false;
	}
	private boolean onFieldChange4(MutableLiveData observable, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onFieldChange2(MutableLiveData observable, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onFieldChange1(MutableLiveData observable, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x8 is tested by none of the visibility masks, so on its own it changes no view here.
	 * The included binding still runs through executeBindingsOn.
	 */
	private boolean onFieldChange3(app.databinding.WorkoutPlannerEmptyBinding WorkoutPlannerEmptyBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onFieldChange0(MutableLiveData observable, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		// No observables are bound, so every unboxed value below is false.
		int visibleIfField0;
		boolean field1Value;
		boolean field2Value;
		boolean field4Value;
		int visibleIfField1;
		int hiddenIfField1;
		int visibleIfField2;
		// 0x77 covers every bit that feeds a LiveData-driven value. If none is set, the else
		// branch falls back to false or VISIBLE.
		if ((dirtyFlags & 0x77L) != 0L) {
			long field0Flags = dirtyFlags & 0x61L;
			if (field0Flags != 0L) {
				// Passing null drops any observer previously held in slot 0.
				updateLiveDataRegistration(0, null);
				boolean field0Value = safeUnbox((Boolean) null);
				if (field0Flags != 0L) {
					// These high bits exist only in the local copy and steer later branches of
					// this pass. They are never written back to mDirtyFlags.
					dirtyFlags |= field0Value ? 1048576L : 524288L;
				}
				// False gives GONE (8) and true gives VISIBLE (0).
				if (!field0Value) {
					visibleIfField0 = 8;
				} else {
					visibleIfField0 = 0;
				}
			} else {
				visibleIfField0 = 0;
			}
			if ((dirtyFlags & 0x66L) != 0L) {
				updateLiveDataRegistration(1, null);
				field1Value = safeUnbox((Boolean) null);
				if ((dirtyFlags & 0x62L) != 0L) {
					long flagsWithFirst;
					long secondFlag;
					if (field1Value) {
						flagsWithFirst = dirtyFlags | 0x1000L;
						secondFlag = 262144L;
					} else {
						flagsWithFirst = dirtyFlags | 0x800L;
						secondFlag = 131072L;
					}
					dirtyFlags = flagsWithFirst | secondFlag;
				}
				if ((dirtyFlags & 0x66L) != 0L) {
					dirtyFlags |= field1Value ? 65536L : 32768L;
				}
				// Field 1 drives two opposite visibilities. True shows the subtitle and header
				// text and makes the title INVISIBLE, and false does the reverse.
				if ((dirtyFlags & 0x62L) != 0L) {
					if (field1Value) {
						visibleIfField1 = 0;
					} else {
						visibleIfField1 = 4;
					}
					if (field1Value) {
						hiddenIfField1 = 4;
					} else {
						hiddenIfField1 = 0;
					}
				} else {
					visibleIfField1 = 0;
					hiddenIfField1 = 0;
				}
			} else {
				field1Value = false;
				visibleIfField1 = 0;
				hiddenIfField1 = 0;
			}
			long field2Flags = dirtyFlags & 0x64L;
			if (field2Flags != 0L) {
				updateLiveDataRegistration(2, null);
				field2Value = safeUnbox((Boolean) null);
				if (field2Flags != 0L) {
					if (field2Value) {
						dirtyFlags |= 0x400000L;
					} else {
						dirtyFlags |= 0x200000L;
					}
				}
				// False gives INVISIBLE (4) for the included empty-state root.
				if (!field2Value) {
					visibleIfField2 = 4;
				} else {
					visibleIfField2 = 0;
				}
			} else {
				field2Value = false;
				visibleIfField2 = 0;
			}
			// Field 4 is read only to feed the list visibility computed further down.
			long field4Flags = dirtyFlags & 0x74L;
			if (field4Flags != 0L) {
				updateLiveDataRegistration(4, null);
				field4Value = safeUnbox((Boolean) null);
				if (field4Flags != 0L) {
					dirtyFlags |= field4Value ? 16384L : 8192L;
				}
			} else {
				field4Value = false;
			}
		} else {
			field2Value = false;
			visibleIfField0 = 0;
			field1Value = false;
			visibleIfField1 = 0;
			field4Value = false;
			hiddenIfField1 = 0;
			visibleIfField2 = 0;
		}
		// 0x8000 (32768) is set when field 1 is false and 0x2000 (8192) when field 4 is false.
		// Whenever either of those came out false, field 2 is reread here before the list and
		// detail computations.
		if ((dirtyFlags & 0xa000L) != 0L) {
			updateLiveDataRegistration(2, null);
			field2Value = safeUnbox((Boolean) null);
			if ((dirtyFlags & 0x64L) != 0L) {
				if (field2Value) {
					dirtyFlags |= 0x400000L;
				} else {
					dirtyFlags |= 0x200000L;
				}
			}
		}
		long listFlags = dirtyFlags & 0x74L;
		int hiddenIfField4OrField2;
		if (listFlags != 0L) {
			boolean hideList;
			// The list is INVISIBLE if field 4 or field 2 is true. With both false it is VISIBLE.
			if (field4Value) {
				hideList = true;
			} else {
				hideList = field2Value;
			}
			if (listFlags != 0L) {
				dirtyFlags |= hideList ? 1024L : 512L;
			}
			if (hideList) {
				hiddenIfField4OrField2 = 4;
			} else {
				hiddenIfField4OrField2 = 0;
			}
		} else {
			hiddenIfField4OrField2 = 0;
		}
		long detailFlags = dirtyFlags & 0x66L;
		int hiddenIfField1OrField2;
		if (detailFlags != 0L) {
			// field2Value is overwritten here to hold field 1 OR field 2, which hides the detail
			// view if either is true. This must stay after the list computation, because that
			// needs the plain field 2 value.
			if (field1Value) {
				field2Value = true;
			}
			if (detailFlags != 0L) {
				dirtyFlags |= field2Value ? 256L : 128L;
			}
			if (field2Value) {
				hiddenIfField1OrField2 = 4;
			} else {
				hiddenIfField1OrField2 = 0;
			}
		} else {
			hiddenIfField1OrField2 = 0;
		}
		if ((0x61L & dirtyFlags) != 0L) {
			this.backgroundView.setVisibility(visibleIfField0);
			this.dividerView.setVisibility(visibleIfField0);
			this.iconView.setVisibility(visibleIfField0);
			this.mboundView3.setVisibility(visibleIfField0);
			this.imageView.setVisibility(visibleIfField0);
		}
		if ((0x62L & dirtyFlags) != 0L) {
			this.titleView.setVisibility(hiddenIfField1);
			this.subtitleView.setVisibility(visibleIfField1);
			this.headerTextView.setVisibility(visibleIfField1);
		}
		// Listeners depend on no data, so they are set only on a full invalidate.
		if ((0x40L & dirtyFlags) != 0L) {
			this.dividerView.setOnClickListener(mCallback2);
			this.subtitleView.setOnClickListener(mCallback3);
			this.detailView.setOnClickListener(mCallback1);
			this.headerTextView.setOnClickListener(mCallback4);
		}
		if ((dirtyFlags & 0x66L) != 0L) {
			this.detailView.setVisibility(hiddenIfField1OrField2);
		}
		if ((dirtyFlags & 0x64L) != 0L) {
			this.emptyStateBinding.getRoot().setVisibility(visibleIfField2);
		}
		if ((dirtyFlags & 0x74L) != 0L) {
			this.recyclerView.setVisibility(hiddenIfField4OrField2);
		}
		// Gives the included binding a chance to run its pending work on every pass, even when
		// nothing in this layout was dirty.
		executeBindingsOn(emptyStateBinding);
	}
	// Clicks on this layout are not handled.
	@Override
	public final void onItemClick(int position, android.view.View clickedView) {
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x40L;
		}
		emptyStateBinding.invalidateAll();
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (emptyStateBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}
}
