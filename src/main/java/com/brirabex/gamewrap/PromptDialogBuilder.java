package com.brirabex.gamewrap;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Builds a PromptDialog from a custom layout; the setters only store values and create applies
 * them.
 */
public class PromptDialogBuilder {
	private Context context;
	/**
	 * Package-visible so the click adapters can call them after create.
	 */
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;
	private String title, positiveText, negativeText, message;
	private Drawable icon;

	public PromptDialogBuilder(Context context) {
		this.context = context;
	}

	/**
	 * Creates a {@link PromptDialog} with the arguments supplied to this
	 * builder.
	 */
	public PromptDialog create() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// instantiate the dialog with the custom Theme
		PromptDialog dialog = new PromptDialog(context,
				StyleResources.CustomDialog);
		// Inflated with no parent; its size comes from the LayoutParams passed to addContentView.
		View layout = inflater.inflate(LayoutResources.news_prompt_dialog, null);

		// Fixed 280 x 237 dp box, converted to pixels for the current screen.
		int width = PromptDialog.dipToPx(context, 280.0F);
		int height = PromptDialog.dipToPx(context, 237.0F);

		dialog.addContentView(layout, new ViewGroup.LayoutParams(width, height));

		// set the dialog title
		((TextView) layout.findViewById(IdResources.news_prompt_title))
				.setText(title);
		// set the positive button
		if (positiveText != null) {
			((Button) layout.findViewById(IdResources.news_prompt_positive_button))
					.setText(positiveText);

			// Clicking does not dismiss the dialog by itself; the listener must. A button with
			// text but no listener does nothing.
			if (positiveListener != null) {
				((Button) layout.findViewById(IdResources.news_prompt_positive_button))
						.setOnClickListener(new PositiveClickListener(this,
								dialog));
			}
		} else {
			// A button without text is hidden.
			layout.findViewById(IdResources.news_prompt_positive_button).setVisibility(
					View.GONE);
		}
		// set the negative button
		if (negativeText != null) {
			((Button) layout.findViewById(IdResources.news_prompt_negative_button))
					.setText(negativeText);
			if (negativeListener != null) {
				((Button) layout.findViewById(IdResources.news_prompt_negative_button))
						.setOnClickListener(new NegativeClickListener(this,
								dialog));
			}
		} else {
			layout.findViewById(IdResources.news_prompt_negative_button).setVisibility(
					View.GONE);
		}
		// set the content message
		if (message != null) {
			((TextView) layout.findViewById(IdResources.news_prompt_message)).setText(message);
		}

		// set the icon
		if (icon != null) {
			((ImageView) layout.findViewById(IdResources.news_prompt_icon)).setBackgroundDrawable(icon);
		}

		return dialog;
	}

	/**
	 * Set the positive button text from resource and its listener
	 */
	public PromptDialogBuilder setPositiveButton(int textId,
			final DialogInterface.OnClickListener listener) {
		// The text resource must be plain; getText returns a CharSequence that is cast to String.
		this.positiveText = (String) context.getText(textId);
		// Listeners are read in create, so the setters must be called before it.
		this.positiveListener = listener;
		return this;
	}

	/**
	 * Set the Dialog icon
	 */
	public PromptDialogBuilder setIcon(Drawable icon) {
		this.icon = icon;
		return this;
	}

	/**
	 * Set the Dialog message from String
	 */
	public PromptDialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	/**
	 * Set the negative button text from resource and its listener
	 */
	public PromptDialogBuilder setNegativeButton(int textId,
			final DialogInterface.OnClickListener listener) {
		this.negativeText = (String) context.getText(textId);
		this.negativeListener = listener;
		return this;
	}

	/**
	 * Set the Dialog title from String
	 */
	public PromptDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

}
