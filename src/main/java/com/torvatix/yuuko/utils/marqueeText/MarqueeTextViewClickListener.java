/*
 * Click listener whose implementers must also handle clicks carrying an int position.
 */
package com.torvatix.yuuko.utils.marqueeText;

import android.view.View;

public interface MarqueeTextViewClickListener extends View.OnClickListener {

  void onClick(View view, int position);
}
