/*
 * Inherits all behavior from WBShareCallBackActivity and declares no members of its own.
 */
package com.finance.nondo.radishfinance;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {


}
