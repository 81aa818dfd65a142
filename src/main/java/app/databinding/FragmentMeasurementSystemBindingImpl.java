/*
 * Binds the measurement-system layout to a MeasurementSystemViewModel. The view model's unitSystem
 * LiveData drives the checked state of the two radio buttons, and clicks write the chosen
 * UnitSystem to the default SharedPreferences. Shared state is a dirty bit mask guarded by this
 * object's lock: 0x1 marks a LiveData change, 0x2 a new view model and 0x4 a full invalidate.
 * Setters and change callbacks set bits and request a rebind. executeBindings then takes and
 * clears the mask and reapplies only what those bits cover.
 */
package app.databinding;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.preference.PreferenceManager;

import app.common.BaseViewModel;
import app.common.UnitSystem;
import app.ui.click.PositionClickListener;
import kotlin.collections.ArraysKt;
import com.fennelia.pam.R;
import com.fennelia.pam.ui.myplan.account.measurement.MeasurementSystemViewModel;
import androidx.lifecycle.MutableLiveData;

public class FragmentMeasurementSystemBindingImpl extends FragmentMeasurementSystemBinding implements PositionClickListener.ClickHandler {

	/**
	 * Maps layout view ids to their slots in the array that mapBindings builds. Slots 3 to 6 hold
	 * views that this class locates but never updates.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.header_background, 3);
		sViewsWithIds.put(R.id.title, 4);
		sViewsWithIds.put(R.id.back_button, 5);
		sViewsWithIds.put(R.id.measurement_system_radio_group, 6);
	}
	/**
	 * Starts all-ones, but the constructor's invalidateAll replaces it with 0x4 before any bind
	 * runs.
	 */
	public long mDirtyFlags = -1L;
	// views
	public final ConstraintLayout mboundView0;
	// listeners
	public final android.view.View.OnClickListener mCallback10;
	public final android.view.View.OnClickListener mCallback9;

	public FragmentMeasurementSystemBindingImpl(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills 7 slots: slot 0 is the root layout, slots 1 and 2 are the imperial and
		// metric radio buttons, and slots 3 to 6 are the id-mapped views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
	}
	private FragmentMeasurementSystemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the local field count, for the single LiveData that executeBindings registers
		// as field 0.
		super(bindingComponent, root, 1
			, (android.widget.ImageView) bindings[5]
			, (android.view.View) bindings[3]
			, (android.widget.RadioButton) bindings[2]
			, (android.widget.RadioButton) bindings[1]
			, (android.widget.RadioGroup) bindings[6]
			, (android.widget.TextView) bindings[4]
			);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.metricRadio.setTag(null);
		this.imperialRadio.setTag(null);
		// Tagging the root with this binding lets the binding be looked up again from its view.
		root.setTag(R.id.dataBinding, this);
		// listeners
		this.mCallback9 = new PositionClickListener(this, 2);
		this.mCallback10 = new PositionClickListener(this, 1);
		// Setting bit 0x4 here makes the first executeBindings read the view model and attach both
		// click listeners.
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0: {
			boolean result = onFieldChange0((MutableLiveData) object, fieldId);
			return result;
			}
		}
		return false;
	}
	/**
	 * Field id 0 means the LiveData value changed. Setting bit 0x1 makes the next pass reread the
	 * unit system, and returning true asks for a rebind.
	 */
	private boolean onFieldChange0(MutableLiveData observable, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	// Stores the chosen measurement system: 1 selects metric, 2 selects imperial.
	@Override
	public final void onItemClick(int position, android.view.View clickedView) {
		// A position other than 1 or 2 does nothing, and so does a null view model.
		if (position != 1) {
			if (position == 2) {
				BaseViewModel viewModel = this.viewModel;
				if (viewModel != null) {
					Application application = viewModel.application;
					UnitSystem unitSystem = UnitSystem.IMPERIAL;
					SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(application).edit();
					// The stored value is whatever ArraysKt.indexOf returns for the unit system within
					// UnitSystem.values().
					editor.putInt("PREF_KEY_MEASUREMENT_SYSTEM", ArraysKt.indexOf(UnitSystem.values(), unitSystem));
					// apply writes the preference asynchronously, so the click handler does not
					// wait for the disk.
					editor.apply();
				}
			}
		} else {
			BaseViewModel viewModel = this.viewModel;
			if (viewModel != null) {
				Application application = viewModel.application;
				UnitSystem unitSystem = UnitSystem.METRIC;
				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(application).edit();
				editor.putInt("PREF_KEY_MEASUREMENT_SYSTEM", ArraysKt.indexOf(UnitSystem.values(), unitSystem));
				editor.apply();
			}
		}
	}
	@Override
	public void setViewModel(MeasurementSystemViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x4L;
		}
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		MeasurementSystemViewModel viewModel = this.viewModel;
		boolean isImperial = true;
		boolean isMetric = false;
		// Any of the three bits (LiveData change, new view model, invalidate) means the unit
		// system must be reread.
		long systemFlags = 7L & dirtyFlags;
		if (systemFlags != 0L) {
			UnitSystem unitSystem = null;
			LiveData measurementSystem;
			if (viewModel != null) {
				measurementSystem = viewModel.unitSystem;
			} else {
				measurementSystem = null;
			}
			// Registering slot 0 with the current LiveData, or with null, moves the observer when
			// the view model changes. onFieldChange therefore always hears from the current
			// source.
			updateLiveDataRegistration(0, measurementSystem);
			if (measurementSystem != null) {
				// If the view model, the LiveData or its value is null, unitSystem stays null and
				// both flags end up false.
				unitSystem = (UnitSystem) measurementSystem.getValue();
			}
			isMetric = unitSystem == UnitSystem.METRIC;
			if (unitSystem != UnitSystem.IMPERIAL) {
				isImperial = false;
			}
		} else {
			isImperial = false;
		}
		if (systemFlags != 0L) {
			CompoundButton firstButton = this.metricRadio;
			// setChecked is called only when the state differs, which avoids redundant writes on
			// every pass.
			if (firstButton.isChecked() != isImperial) {
				firstButton.setChecked(isImperial);
			}
			CompoundButton secondButton = this.imperialRadio;
			if (secondButton.isChecked() != isMetric) {
				secondButton.setChecked(isMetric);
			}
		}
		// Listeners never change after construction, so they are attached only on a full
		// invalidate.
		if ((dirtyFlags & 0x4L) != 0) {
			this.metricRadio.setOnClickListener(mCallback9);
			this.imperialRadio.setOnClickListener(mCallback10);
		}
	}
}
