package cn.zj189.cloudsale.module.live.livetrain;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * A typed gift amount replaces the preset buttons: it deselects them and becomes giftAmount. An
 * empty field leaves giftAmount alone, because choosing a preset clears the field after setting
 * its own amount.
 */
class LiveTrainInputWatcher implements TextWatcher {
    final LiveTrainFragment fragment;

    LiveTrainInputWatcher(LiveTrainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        fragment.selectGift(-1);
        // Text that is not yet a number, such as a lone ".", counts as 0.
        try {
            fragment.giftAmount = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            fragment.giftAmount = 0d;
        }
    }
}
