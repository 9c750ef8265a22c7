/*
 * Loads the goods lines of one waybill through Retrofit and lists them in a RecyclerView; a tapped
 * line opens a dialog with its name, unit, amount, price and total. onCreate builds the view,
 * attaches the adapter to mList and starts the request. The response callback refills mList and
 * notifies the adapter. onWaybillSelected is the adapter-listener callback that builds the dialog
 * from the Waybill it receives.
 */
package uz.a1dealer.views.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.a1dealer.R;
import uz.a1dealer.models.naqladnoy.Waybill;
import uz.a1dealer.network.ApiServices;
import uz.a1dealer.network.RetrofitHost;
import uz.a1dealer.views.activity.databinding.ActivityShowWaybillBinding;
import uz.a1dealer.views.activity.databinding.DialogWaybillInfoBinding;
import uz.a1dealer.views.adapters.ShowWaybillAdapter;

/** The goods of one waybill (extras "rekvizitId" and "waybillId"); a tap shows a good's line. */
public class ShowWaybillActivity extends BaseActivity implements ShowWaybillAdapter.WaybillAdapterListener {
    private final ArrayList<Waybill> mList = new ArrayList<>();
    /**
     * Groups thousands and keeps up to three decimals, so 1234567.5 prints as 1,234,567.5 under an
     * English locale.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("###,###,###.###");
    private ActivityShowWaybillBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShowWaybillBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.include.toolbar, R.string.naqladnoy_activity_title, true);
        binding.rvShowWaybill.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is handed mList itself; later loads clear and refill this same list object
        // rather than replacing it.
        binding.rvShowWaybill.setAdapter(new ShowWaybillAdapter(this, mList, this));

        ApiServices service = RetrofitHost.getRetrofitInstance().create(ApiServices.class);
        // Missing extras default to -1, which is sent to the server unchanged.
        service.showWaybill(getIntent().getIntExtra("rekvizitId", -1), getIntent().getIntExtra("waybillId", -1))
                .enqueue(new Callback<List<Waybill>>() {
                    @Override
                    public void onResponse(Call<List<Waybill>> call, Response<List<Waybill>> response) {
                        // Retrofit delivers this callback on the main thread on Android, so the
                        // list and adapter can be touched here directly.
                        mList.clear();
                        // A null body, as with an error status, leaves the list empty.
                        if (response.body() != null) {
                            mList.addAll(response.body());
                        }
                        binding.rvShowWaybill.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<List<Waybill>> call, Throwable t) {
                        // On failure the previous rows stay and only a toast is shown.
                        Toast.makeText(ShowWaybillActivity.this, R.string.error_retrieving_data, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onWaybillSelected(Waybill waybill) {
        DialogWaybillInfoBinding info = DialogWaybillInfoBinding.inflate(getLayoutInflater());
        info.tvItemName.setText(waybill.getGoods().getName());
        info.tvUnitType.setText(waybill.getGoods().getUnitType());
        info.tvItemAmount.setText(decimalFormat.format(waybill.getSoni()));
        info.tvItemPrice.setText(decimalFormat.format(waybill.getSumma()));
        info.tvItemFullPrice.setText(decimalFormat.format(waybill.getJamiSumma()));
        // A null listener on the OK button just dismisses the dialog.
        new AlertDialog.Builder(this).setView(info.getRoot()).setPositiveButton(R.string.okButton, null).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
