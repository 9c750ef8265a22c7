/*
 * A debug-only screen that prints the rows of local database tables, or deletes them, one table
 * per pair of buttons. A single click handler starts a query or a delete. Each branch writes its
 * rows or its deleted count into a StringBuilder and passes it to showResult, which swaps the
 * loading cell back to the result text. Data comes from DBManager callbacks, with some loops moved
 * onto Utilities.stageQueue, or from an RxJava stream over TrackingDatabase for tracking rows. In
 * non-debug builds both onCreate and onClick return early, so the layout is never set and no query
 * runs.
 */
package uz.a1dealer.views.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import uz.a1dealer.views.activity.BuildConfig;
import uz.a1dealer.R;
import uz.a1dealer.app.ApplicationLoader;
import uz.a1dealer.managers.database.DBManager;
import uz.a1dealer.managers.database.TrackingDatabase;
import uz.a1dealer.managers.preference.UserPreferences;
import uz.a1dealer.models.Goods;
import uz.a1dealer.models.GoodsGroup;
import uz.a1dealer.models.Order;
import uz.a1dealer.models.Props;
import uz.a1dealer.models.PropsComment;
import uz.a1dealer.models.Tracking;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.views.cells.LoadingCell;
import uz.a1dealer.views.components.LayoutHelper;

public class SqlActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.resultContent)
    LinearLayout resultContent;

    @BindView(R.id.tvResult)
    TextView tvResult;

    @BindView(R.id.tvTempResult)
    TextView tvTempResult;

    /**
     * Built in code rather than taken from the layout, and added to resultContent by
     * initProgressView.
     */
    private LoadingCell loadingCell;
    private UserPreferences userPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In release builds this returns before setContentView and ButterKnife.bind, so none of
        // the bound views exist; the same check in onClick stops any use of them.
        if (!BuildConfig.DEBUG) return;
        setContentView(R.layout.activity_sqlite);

        ButterKnife.bind(this);

        setupToolbar(toolbar, R.string.sql, true);

        initProgressView();

        userPreferences = getUserPreferences();
    }

    /**
     * Must run after ButterKnife.bind, because resultContent is a bound field that is null before
     * binding. The cell starts GONE and is shown only while a query is running.
     */
    private void initProgressView() {
        loadingCell = new LoadingCell(this);
        loadingCell.setVisibility(View.GONE);
        resultContent.addView(loadingCell, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Overrides the BaseActivity hooks so that loading swaps tvResult for the loading cell, and
     * finishing swaps them back.
     */
    @Override
    protected void showLoadingIndicator() {
        tvResult.setVisibility(View.GONE);
        loadingCell.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hideLoadingIndicator() {
        tvResult.setVisibility(View.VISIBLE);
        loadingCell.setVisibility(View.GONE);
    }

    /**
     * Handles all twelve buttons; each table has a "show" button and a "Del" button.
     */
    @OnClick({
            R.id.btnDescForRekvizit, R.id.btnDescForRekvizitDel,
            R.id.btnGoods, R.id.btnGoodsDel,
            R.id.btnGoodsGroup, R.id.btnGoodsGroupDel,
            R.id.btnGoodsForSold, R.id.btnGoodsForSoldDel,
            R.id.btnProps, R.id.btnPropsDel,
            R.id.btnTracking, R.id.btnTrackingDel
    })
    void onClick(View v) {
        if (!BuildConfig.DEBUG) return;
        showLoadingIndicator();
        // A new builder for each click; the callbacks capture it, append their output to it and
        // hand it to showResult.
        StringBuilder log = new StringBuilder();
        switch (v.getId()) {
            // Each row becomes one line of "column=value" pairs separated by commas, with a
            // newline after the last field.
            case R.id.btnDescForRekvizit -> {
                tvTempResult.setText("desc_for_rekvizit:");
                DBManager.getInstance().getPropsComments(propsComments -> {
                    for (PropsComment propsComment : propsComments) {
                        log.append("_id=").append(propsComment.id).append(", ");
                        log.append("sana=").append(propsComment.date).append(", ");
                        log.append("hodim_id=").append(propsComment.userId).append(", ");
                        log.append("rekvizit_id=").append(propsComment.propsId).append(", ");
                        log.append("disc=").append(propsComment.comment).append("\n");
                    }
                    showResult(log);
                });
            }
            case R.id.btnDescForRekvizitDel -> {
                tvTempResult.setText("desc_for_rekvizit del:");
                // deleteAll takes a table name and reports the number of removed rows to the
                // callback.
                DBManager.getInstance().deleteAll("desc_for_rekvizit", recordCount -> {
                    log.append("deleted count=").append(recordCount);
                    showResult(log);
                });
            }
            case R.id.btnGoods -> {
                tvTempResult.setText("goods:");
                // The loop over goods is posted to Utilities.stageQueue, and the finished text
                // goes back through runOnUiThread, because showResult changes views.
                DBManager.getInstance().getGoodsList(goodsList -> Utilities.stageQueue.postRunnable(() -> {
                    for (Goods goods : goodsList) {
                        log.append("good_id=").append(goods.id).append(", ");
                        log.append("name=").append(goods.name).append(", ");
                        log.append("goods_group_id=").append(goods.groupId).append(", ");
                        log.append("summa=").append(goods.price).append(", ");
                        log.append("qoldiq=").append(goods.remainder).append(", ");
                        log.append("image_name=").append(goods.imageName).append("\n");
                    }
                    runOnUiThread(() -> showResult(log));
                }));
            }
            case R.id.btnGoodsDel -> {
                tvTempResult.setText("goods del:");
                DBManager.getInstance().deleteAll("goods", recordCount -> {
                    log.append("deleted count=").append(recordCount);
                    // Deleting goods also resets both goods update dates to empty strings, so the
                    // stored dates are reset together with the table.
                    userPreferences.setDateUpdateGoods("");
                    userPreferences.setDateUpdateUserGoods("");
                    showResult(log);
                });
            }
            case R.id.btnGoodsForSold -> {
                tvTempResult.setText("goods_for_sold:");
                // The same line format as above; the goods id is read from the order's nested
                // goods object.
                DBManager.getInstance().getOrders(orders -> {
                    for (Order order : orders) {
                        log.append("goods_for_sold_id=").append(order.id).append(", ");
                        log.append("soni=").append(order.amount).append(", ");
                        log.append("summa=").append(order.price).append(", ");
                        log.append("good_id=").append(order.goods.id).append(", ");
                        log.append("hodim_id=").append(order.userId).append(", ");
                        log.append("rekvizit_id=").append(order.propsId).append(", ");
                        log.append("tulov_turi=").append(order.paymentMethod).append("\n");
                    }
                    showResult(log);
                });
            }
            case R.id.btnGoodsForSoldDel -> {
                tvTempResult.setText("goods_for_sold del:");
                DBManager.getInstance().deleteAll("goods_for_sold", recordCount -> {
                    log.append("deleted count=").append(recordCount);
                    showResult(log);
                });
            }
            case R.id.btnGoodsGroup -> {
                tvTempResult.setText("goods_group:");
                // Same pattern as the goods branch: build the text on Utilities.stageQueue, then
                // show it on the UI thread.
                DBManager.getInstance().getGoodsGroupList(goodsGroupList -> Utilities.stageQueue.postRunnable(() -> {
                    for (GoodsGroup goodsGroup : goodsGroupList) {
                        log.append("goods_group_id=").append(goodsGroup.id).append(", ");
                        log.append("name=").append(goodsGroup.name).append("\n");
                    }
                    runOnUiThread(() -> showResult(log));
                }));
            }
            case R.id.btnGoodsGroupDel -> {
                tvTempResult.setText("goods_group del:");
                DBManager.getInstance().deleteAll("goods_group", recordCount -> {
                    log.append("deleted count=").append(recordCount);
                    // Emptying goods groups also resets the user-goods date, the same as emptying
                    // goods does.
                    userPreferences.setDateUpdateGoodsGroup("");
                    userPreferences.setDateUpdateUserGoods("");
                    showResult(log);
                });
            }
            case R.id.btnProps -> {
                tvTempResult.setText("props:");
                DBManager.getInstance().getPropsList(propsList -> Utilities.stageQueue.postRunnable(() -> {
                    for (Props props : propsList) {
                        log.append("_id = ").append(props.id).append(", ");
                        log.append("name = ").append(props.name).append(", ");
                        log.append("phones = ").append(props.getPhones()).append(", ");
                        log.append("status = ").append(props.status).append("\n");
                    }
                    runOnUiThread(() -> showResult(log));
                }));
            }
            case R.id.btnPropsDel -> {
                tvTempResult.setText("props del:");
                DBManager.getInstance().deleteAll("props", recordCount -> {
                    log.append("deleted count=").append(recordCount);
                    userPreferences.setDateUpdateProps("");
                    // The in-memory props cache is cleaned up as well, so cached props do not
                    // outlive the deleted rows.
                    ApplicationLoader.getInstance().getPropsCache().cleanup();
                    showResult(log);
                });
            }
            case R.id.btnTracking -> {
                tvTempResult.setText("tracking:");
                // getAll is consumed as a Single: it is subscribed on the io scheduler, and after
                // observeOn the map step and the observer both run on the main thread.
                TrackingDatabase.getInstance().trackingDao().getAll()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(trackingList -> {
                            StringBuilder trackingLog = new StringBuilder();
                            for (Tracking tracking : trackingList) {
                                // Numeric fields are turned into text with String.valueOf before
                                // they are appended.
                                trackingLog.append("id=").append(String.valueOf(tracking.id)).append(", ");
                                trackingLog.append("user_id=").append(String.valueOf(tracking.userId)).append(", ");
                                trackingLog.append("props_id=").append(String.valueOf(tracking.propsId)).append(", ");
                                trackingLog.append("date_created=").append(tracking.dateCreated).append(", ");
                                trackingLog.append("latitude=").append(String.valueOf(tracking.latitude)).append(", ");
                                trackingLog.append("longitude=").append(String.valueOf(tracking.longitude)).append("\n");
                            }
                            return trackingLog.toString();
                        })
                        .subscribe(new DisposableSingleObserver<String>() {
                            @Override
                            public void onSuccess(String result) {
                                showResult(result);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure is logged and its text is shown in place of the list,
                                // which also hides the loading cell.
                                Utilities.logException(e);
                                showResult(e.toString());
                            }
                        });
            }
            case R.id.btnTrackingDel -> {
                tvTempResult.setText("tracking del:");
                // The delete runs directly in the click handler with no scheduler, and the int it
                // returns is shown as the deleted count.
                int result = TrackingDatabase.getInstance().trackingDao().deleteAll();
                log.append("deleted count=").append(result);
                showResult(log);
            }
        }
    }

    /**
     * Lets every callback pass its builder straight through; it turns the builder into a String
     * for the overload below.
     */
    private void showResult(StringBuilder result) {
        showResult(result.toString());
    }

    /**
     * Every branch ends here, so the loading cell is always hidden again before the text is set.
     */
    private void showResult(String result) {
        hideLoadingIndicator();
        tvResult.setText(result);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then overridePendingTransitionLeft sets the exit
        // animation.
        super.onBackPressed();
        overridePendingTransitionLeft();
    }
}
