/*
 * Builds a titled message dialog with up to three text buttons. Builder setters only fill a Params
 * object. create makes a new CustomDialog, whose constructor styles and dims the window and builds
 * a ViewHolder that sets the layout and finds the views. Params.applyTo then copies texts,
 * visibility and click handlers onto those views. Each button handler calls its
 * DialogInterface.OnClickListener, if one is set, and then dismisses the dialog.
 */
package com.sk.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zquanta.android.R;

public class CustomDialog extends Dialog {

	public ViewHolder holder;
	/**
	 * Field initialisers run after the Dialog super constructor, so this is already set when the
	 * constructor body and ViewHolder use it.
	 */
	private final Window window = getWindow();

	public CustomDialog(Context context) {
		super(context, R.style.custom_dialog);

		window.setBackgroundDrawableResource(R.color.dialog_window_bg_color);

		WindowManager.LayoutParams params = getWindow().getAttributes();
		// Dims the activity behind the dialog to half strength; FLAG_DIM_BEHIND is what makes
		// dimAmount take effect.
		params.dimAmount = 0.5f;
		getWindow().setAttributes(params);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// The holder is built last, so the transparent background it sets replaces the colour set
		// above.
		holder = new ViewHolder(context, this, getWindow());

	}

	public static class Builder {
		private Params params = null;
		private Context context;

		public Builder(Context context) {
			this.context = context;
			params = new Params(context);
		}

		public Builder setTitle(CharSequence title) {
			params.title = title;
			return this;
		}

		public Builder setMessage(CharSequence message) {
			params.message = message;
			return this;
		}


		public Builder setLeftButton(CharSequence text,
				final OnClickListener listener) {
			params.leftText = text;
			params.leftListener = listener;
			return this;
		}

		public Builder setRightButton(CharSequence text,
				final OnClickListener listener) {
			params.rightText = text;
			params.rightListener = listener;
			return this;
		}
		public Builder setSingleButton(CharSequence text,
									  final OnClickListener listener) {
			params.singleText = text;
			params.singleListener = listener;
			return this;
		}

		public Builder setMessageLinksClickable(boolean isMsgLinksClickable) {
			params.linkMessages = isMsgLinksClickable;
			return this;
		}

		/**
		 * Each call makes a new dialog from the same Params, so one Builder can produce several
		 * dialogs with identical content.
		 */
		public CustomDialog create() {
			CustomDialog dialog = new CustomDialog(params.context);
			params.applyTo(dialog.holder);
			return dialog;
		}
	}

	public class ViewHolder {
		public View customView;

		public TextView leftButton;
		public TextView rightButton;
		public TextView singleButton;

		public TextView titleView;
		public TextView messageView;
		public final Dialog dialog;

		public ViewHolder(Context context,Dialog dialog, Window window) {
			this.dialog = dialog;
			// requestFeature has to come before setContentView, because Android rejects feature
			// requests once content has been added.
			CustomDialog.this.window.requestFeature(Window.FEATURE_NO_TITLE);
			CustomDialog.this.window
					.setContentView(R.layout.layout_custom_dialog);
			getWindow().setBackgroundDrawableResource(
					android.R.color.transparent);

			customView = window.findViewById(R.id.custom);

			titleView = findViewById(R.id.title);
			messageView = findViewById(R.id.message);

			leftButton = window
					.findViewById(R.id.left_btn_text);

			rightButton = window
					.findViewById(R.id.right_btn_text);

			singleButton = window
					.findViewById(R.id.single_btn_text);

		}
	}

	public static class Params {

		public final Context context;
		
		public CharSequence leftText;
		public CharSequence rightText;
		public CharSequence singleText;
		public CharSequence title;
		public CharSequence message;
		public OnClickListener leftListener;
		public OnClickListener rightListener;
		public OnClickListener singleListener;
		public boolean linkMessages;

		public Params(Context context) {
			this.context = context;
			
		}

		public void applyTo(final ViewHolder holder) {

			// A null or empty title hides the title view entirely instead of leaving a blank line.
			if (TextUtils.isEmpty(title)) {
				holder.titleView.setVisibility(View.GONE);
			} else {
				holder.titleView.setVisibility(View.VISIBLE);
				holder.titleView.setText(title);
			}
			holder.messageView.setText(message);
			// When the flag is false, no movement method is set, so links in the message are not
			// clickable.
			if (linkMessages) {
				holder.messageView.setMovementMethod(LinkMovementMethod
						.getInstance());
			}
			// Buttons are only made visible here and are never hidden, so a button with no text
			// keeps whatever visibility the layout gives it.
			if (!TextUtils.isEmpty(leftText)) {
				holder.leftButton.setText(leftText);
				holder.leftButton.setVisibility(View.VISIBLE);
			}

			if (!TextUtils.isEmpty(rightText)) {
				holder.rightButton.setText(rightText);
				holder.rightButton.setVisibility(View.VISIBLE);
			}

			if (!TextUtils.isEmpty(singleText)) {
				holder.singleButton.setText(singleText);
				holder.singleButton.setVisibility(View.VISIBLE);
			}
			
			// Handlers go on all three buttons regardless of their text. The callback receives
			// which = 0 for left and single and which = 1 for right. The dialog is dismissed after
			// the callback, even when no listener was set.
			holder.leftButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (leftListener != null) {
                        leftListener.onClick(holder.dialog,0);
					}
					holder.dialog.dismiss();
				}
			});


			holder.rightButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (rightListener != null) {
						rightListener.onClick(holder.dialog,1);
					}
					holder.dialog.dismiss();
				}
			});

			holder.singleButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (singleListener != null) {
						singleListener.onClick(holder.dialog,0);
					}
					holder.dialog.dismiss();
				}
			});
		}
	}
}
