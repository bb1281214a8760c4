/* Stand-in for SmartRefreshLayout 1.1 (not served here): how a header or footer moves while pulled. */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** The header or footer is translated together with the content. */
    Translate
}
