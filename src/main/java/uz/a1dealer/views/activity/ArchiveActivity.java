/*
 * Shows the archive layout and nothing else; onCreate only sets the content view.
 */
package uz.a1dealer.views.activity;

import android.os.Bundle;

public class ArchiveActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_archive);
	}
}
