/*
 * One View click listener serves three kinds of target, chosen by the opcode fixed at
 * construction. Opcode 0 runs a ClickTarget's action, opcode 1 handles a press on a
 * DialogController button, and every other opcode collapses the expanded menu item of a Toolbar.
 * The target is stored as Object and cast inside each case, so a target of the wrong type for its
 * opcode fails with ClassCastException on the first click, not at construction.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public final class ClickDispatcher implements View.OnClickListener {
  public final byte opcode;
  public final Object target;

  public ClickDispatcher(Object target, byte opcode) {
    this.opcode = opcode;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    byte opcode = this.opcode;
    MenuItemEntry expandedItem = null;
    Message toSend = null;
    Object target = this.target;
    switch (opcode) {
      case 0:
        ((ClickTarget) target).performAction();
        break;
      case 1:
        DialogController dialog = (DialogController) target;
        Message first;
        Message second;
        // Sends the message bound to the clicked button, then dismisses the dialog.
        if (view == dialog.firstButton && (first = dialog.firstMessage) != null) {
          // Message.obtain copies the stored message, so the template kept on the dialog is still
          // there for later clicks.
          toSend = Message.obtain(first);
        } else if (view == dialog.secondButton && (second = dialog.secondMessage) != null) {
          toSend = Message.obtain(second);
        } else if (view == dialog.thirdButton) {
          Message third = dialog.thirdMessage;
          if (third != null) {
            toSend = Message.obtain(third);
          }
        }
        if (toSend != null) {
          toSend.sendToTarget();
        }
        // Runs whether or not a button message was sent, even for a view that matches none of the
        // three buttons; the handler gets what=1 with the dialog interface as its object.
        dialog.handler.obtainMessage(1, dialog.dialogInterface).sendToTarget();
        break;
      default:
        Toolbar toolbar = (Toolbar) target;
        MenuPresenterHolder presenter = toolbar.W;
        if (presenter != null) {
          expandedItem = presenter.expandedItem;
        }
        // Stays null when the toolbar holds no presenter or nothing is expanded; the click then
        // does nothing.
        if (expandedItem != null) {
          expandedItem.collapseActionView();
        }
        break;
    }
  }
}
