/*
 * Subclasses CaptureActivity without adding or overriding any member.
 */
package uz.a1dealer.views.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

public class BarcodeScann extends CaptureActivity {
}
