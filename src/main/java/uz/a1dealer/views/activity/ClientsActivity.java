/*
 * Fetches a list of Naqladnoy records through Retrofit and shows them in a one-column grid, on a
 * screen built from the catalog layout. loadList starts the request. The recycler view is first
 * set up with the still empty list, then set up again with a fresh adapter once the response fills
 * mList.
 */
package uz.a1dealer.views.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.a1dealer.R;
import uz.a1dealer.app.TastyToast;
import uz.a1dealer.models.naqladnoy.Naqladnoy;
import uz.a1dealer.network.ApiServices;
import uz.a1dealer.network.RetrofitHost;
import uz.a1dealer.views.adapters.ClientsAdapter;

public class ClientsActivity extends BaseActivity{

    @BindView(R.id.toolbar)     Toolbar toolbar;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    private final String TAG = "ClientsActivity";

    private ClientsAdapter mAdapter;

    /**
     * Shared by both setUpRecyclerView calls and filled only in the response callback.
     */
    private final ArrayList<Naqladnoy> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_catalog);
        ButterKnife.bind(this);

        setupToolbar(toolbar, R.string.clients_activity_title, true);

        // The call is asynchronous, so setUpRecyclerView below runs first with an empty list.
        loadList();
        setUpRecyclerView();
    }

    public void loadList(){
        ApiServices service = RetrofitHost.getRetrofitInstance().create(ApiServices.class);

        Call<List<Naqladnoy>> getList = service.rekvizitList();
        Log.e("Url= ", getList.request().toString());

        getList.enqueue(new Callback<List<Naqladnoy>>() {
            @Override
            public void onResponse(Call<List<Naqladnoy>> call, Response<List<Naqladnoy>> response) {
                // an unsuccessful response has no body
                if (response.body() != null) {
                    mList.addAll(response.body());
                }
                Log.e(TAG, "list size => " + mList.size());
                // Rebuilds the adapter over the filled list instead of notifying the existing one;
                // on Android, Retrofit delivers this callback on the main thread.
                setUpRecyclerView();
            }

            @Override
            public void onFailure(Call<List<Naqladnoy>> call, Throwable t) {
                // On failure the list stays empty and only a toast is shown.
                showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
            }
        });
    }

    private void setUpRecyclerView() {
        mAdapter = new ClientsAdapter(getApplicationContext(), mList);
        // A grid with a span count of 1 lays rows out like a single vertical list.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionLeft();
    }
}
