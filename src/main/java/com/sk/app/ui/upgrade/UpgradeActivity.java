/*
 * Declares an activity that adds nothing to BaseActivity.
 */
package com.sk.app.ui.upgrade;

import com.sk.app.base.BaseActivity;

public class UpgradeActivity extends BaseActivity {
}
