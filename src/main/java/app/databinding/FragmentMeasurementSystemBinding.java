/*
 * Abstract base for the measurement-system screen binding. It keeps the metric and imperial radio
 * buttons and a public MeasurementSystemViewModel field, and leaves setViewModel to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennelia.pam.ui.myplan.account.measurement.MeasurementSystemViewModel;

public abstract class FragmentMeasurementSystemBinding extends ViewDataBinding {

	public MeasurementSystemViewModel viewModel;
	public final RadioButton metricRadio;
	public final RadioButton imperialRadio;

	/**
	 * Only the two radio buttons are kept. The back button, header background, radio group and
	 * title arguments are accepted but not stored.
	 */
	public FragmentMeasurementSystemBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton, View headerBackground, RadioButton metricRadio, RadioButton imperialRadio, RadioGroup measurementSystemRadioGroup, TextView title) {
		super(bindingComponent, root, localFieldCount);
		this.metricRadio = metricRadio;
		this.imperialRadio = imperialRadio;
	}

	public abstract void setViewModel(MeasurementSystemViewModel viewModel);

}
