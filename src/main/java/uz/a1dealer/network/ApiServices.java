/*
 * Declares the server's main.do GET calls for Retrofit. Each method fixes the mode in its path and
 * appends its arguments as query parameters. It returns a Call that the caller must execute or
 * enqueue, and that Call parses the response into a list of model objects.
 */
package uz.a1dealer.network;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import uz.a1dealer.models.akt.Akt;
import uz.a1dealer.models.akt.AktOlingan;
import uz.a1dealer.models.naqladnoy.Naqladnoy;
import uz.a1dealer.models.naqladnoy.NaqladnoySearch;
import uz.a1dealer.models.naqladnoy.Waybill;

public interface ApiServices {
    @GET("main.do?mode=m_waybill")
    Call<List<NaqladnoySearch>> waybill(
            @Query("rekvizitId") int rekvizitId
    );

    /**
     * The Java parameter naqladnoyId is sent under the query name waybillId.
     */
    @GET("main.do?mode=m_waybill_show")
    Call<List<Waybill>> showWaybill(
            @Query("rekvizitId") int rekvizitId,
            @Query("waybillId") int naqladnoyId
    );

    /**
     * Dates go as plain strings in whatever format the caller passes.
     */
    @GET("main.do?mode=m_report_waybill")
    Call<List<NaqladnoySearch>> waybillByDate(
            @Query("rekvizitId") int rekvizitId,
            @Query("beginDate") String beginDate,
            @Query("endDate") String endDate
    );

    @GET("main.do?mode=m_rekvizit_list")
    Call<List<Naqladnoy>> rekvizitList();

    @GET("main.do?mode=m_akt")
    Call<List<Akt>> akt(
            @Query("rekvizitId") int rekvizitId,
            @Query("beginDate") String beginDate,
            @Query("endDate") String endDate
    );

    @GET("main.do?mode=m_akt_olingan_summa")
    Call<List<AktOlingan>> aktOlingan(
            @Query("rekvizitId") int rekvizitId,
            @Query("beginDate") String beginDate,
            @Query("endDate") String endDate
    );
}
