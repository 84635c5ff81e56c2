/*
 * A dialog that shows either an upgrade offer or a notice, chosen by the runtime type of the
 * object passed in. The constructor fills in the title and text, applies any loaded backgrounds,
 * and wires the action and OK buttons to listeners that read type, upgrade and notice back from
 * this dialog. A forced upgrade cannot be closed with the back key.
 */
package com.solbelor.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbelor.service.ad.model.AdMessage;
import com.solbelor.service.ad.model.AdUpgrade;
import com.solbelor.util.StringUtil;
import com.solbelor.slash.R;

public final class MessageDialog extends Dialog
{
  Activity activity;
  AdUpgrade upgrade;
  AdMessage notice;

	// 0 : undefined, 1 : notice, 2 : upgrade
	int type = 0;

  private RelativeLayout rootLayout;
  private TextView titleNotice;
  private TextView titleText;
  private TextView messageText;
  private Button actionButton;
  private Button okButton;

	public MessageDialog(final Context context, final Object msg)
  {
	  super(context, R.style.customized_dialog);
	  // The context is cast to Activity, so any other context throws here; the listeners use it to
	  // start and finish activities.
	  activity = (Activity)context;
	  setContentView(R.layout.msg_dialog);

	  if (msg instanceof AdUpgrade)
    {
		  type = 2;
		  upgrade = (AdUpgrade)msg;
	  }
    else if (msg instanceof AdMessage)
    {
		  type = 1;
		  notice = (AdMessage)msg;
	  }

	  rootLayout = (RelativeLayout) findViewById(R.id.layout_msg_root);
	  if (AdHelper.messageBackground != null)
    {
  	  rootLayout.setBackgroundDrawable(AdHelper.messageBackground);
  	}
	  titleNotice = (TextView) findViewById(R.id.msg_notice_title);
    titleText = (TextView) findViewById(R.id.msg_title);
    messageText = (TextView) findViewById(R.id.msg_text);

	  actionButton = (Button) findViewById(R.id.msg_action);
    if (AdHelper.messageButtonBackground != null)
    {
  	  actionButton.setBackgroundDrawable(AdHelper.messageButtonBackground);
  	}

	  // An empty title or description leaves the layout's own text in place.
	  if (type == 2)
    {
		  titleNotice.setText(R.string.upgrade);
		  if (upgrade != null)
      {
		    if (StringUtil.isNotEmpty(upgrade.title))
        {
			    titleText.setText(upgrade.title);
			  }
		    if (StringUtil.isNotEmpty(upgrade.description))
        {
			    messageText.setText(upgrade.description);
			  }
		    actionButton.setText(R.string.upgrade);
		  }
      else
      {
		    actionButton.setVisibility(View.GONE);
		  }
		}
    else
    {
		  // Type 0 also lands here with notice null, so only the heading and the layout's default
		  // button text appear.
		  titleNotice.setText(R.string.message);
		  if (notice != null)
      {
		    if (StringUtil.isNotEmpty(notice.title))
        {
		      titleText.setText(notice.title);
		    }
		    if (StringUtil.isNotEmpty(notice.description))
        {
		      messageText.setText(notice.description);
		    }
		    actionButton.setText(R.string.msg_ok);
		  }
		}
	  actionButton.setOnClickListener(new MessageActionListener(this));

    okButton = (Button) findViewById(R.id.ok);
    okButton.setOnClickListener(new MessageOkListener(this));
  }

  @Override
  public boolean onKeyDown(final int keyCode, final KeyEvent event)
  {
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      // upgrade is never null when type is 2, since both are set only after the instanceof check
      // passes.
      if (type == 2 && upgrade.isForceUpgrade)
      {
        return true;
      }
      else
      {
        // Any other back press closes the dialog and clears its references, the same way the OK
        // button does for a message that is not a forced upgrade.
        dismiss();
        AdHelper.resetDialogs();
        upgrade = null;
        notice = null;
        return true;
      }
    }
    return super.onKeyDown(keyCode, event);
  }
}
