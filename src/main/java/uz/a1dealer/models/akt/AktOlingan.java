/*
 * Carries one record of numeric ids, float amounts and a date string between JSON and Java objects
 * as a mutable bean, and Gson maps each field to the JSON key named in its annotation. The empty
 * constructor leaves every field null so that Gson or the setters can fill it, while the full
 * constructor sets all thirteen fields at once. No method derives one amount from another, so
 * whoever fills the object must keep any relation among the amount fields.
 */
package uz.a1dealer.models.akt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AktOlingan implements Serializable {

    public AktOlingan(){
    }

    /**
     * Arguments are positional and several share the Float or Integer type, so swapping two of
     * them, say summa and jamiSumma, compiles without error and puts the values in the wrong
     * fields.
     */
    public AktOlingan(Integer soldGoodsId,Integer waybillId,Integer hodimId,Integer goodsId,Float soni,Float summa,String soldDate,Integer rekvizitId,
                      Float jamiSumma,Integer tulovTuri,Float savdoSumma,Float tulovSumma,Float qoldiq) {
        super();
        this.soldGoodsId = soldGoodsId;
        this.waybillId = waybillId;

        this.hodimId = hodimId;
        this.goodsId = goodsId;
        this.soni = soni;
        this.summa = summa;
        this.soldDate = soldDate;
        this.rekvizitId = rekvizitId;
        this.jamiSumma = jamiSumma;
        this.tulovTuri = tulovTuri;
        this.savdoSumma = savdoSumma;
        this.tulovSumma = tulovSumma;
        this.qoldiq = qoldiq;
    }
    /**
     * Keeping this number fixed lets streams written before a field was added or removed still
     * load, with any missing field left null; changing the number makes those streams unreadable.
     */
    private final static long serialVersionUID = 8296280020806956748L;

    @SerializedName("soldGoodsId")
    @Expose
    private Integer soldGoodsId;
    @SerializedName("waybillId")
    @Expose
    private Integer waybillId;
    @SerializedName("hodimId")
    @Expose
    private Integer hodimId;
    @SerializedName("goodsId")
    @Expose
    private Integer goodsId;
    @SerializedName("soni")
    @Expose
    private Float soni;
    @SerializedName("summa")
    @Expose
    private Float summa;
    /**
     * The date stays a plain string exactly as received; nothing here parses it or checks its
     * format.
     */
    @SerializedName("soldDate")
    @Expose
    private String soldDate;
    @SerializedName("rekvizitId")
    @Expose
    private Integer rekvizitId;
    @SerializedName("jamiSumma")
    @Expose
    private Float jamiSumma;
    /**
     * Gson reads this as an int, so a JSON value with a fraction such as 1.5, or one above
     * 2147483647, makes parsing fail rather than round.
     */
    @SerializedName("tulovTuri")
    @Expose
    private Integer tulovTuri;
    @SerializedName("savdoSumma")
    @Expose
    private Float savdoSumma;
    @SerializedName("tulovSumma")
    @Expose
    private Float tulovSumma;
    /**
     * Boxed so that a missing JSON key stays null; unboxing it into a float, as arithmetic does,
     * then throws NullPointerException.
     */
    @SerializedName("qoldiq")
    @Expose
    private Float qoldiq;

    public Integer getSoldGoodsId() {
        return soldGoodsId;
    }

    public void setSoldGoodsId(Integer soldGoodsId) {
        this.soldGoodsId = soldGoodsId;
    }



    public Integer getWaybillId() {
        return waybillId;
    }

    public void setWaybillId(Integer waybillId) {
        this.waybillId = waybillId;
    }

    public Integer getHodimId() {
        return hodimId;
    }

    public void setHodimId(Integer hodimId) {
        this.hodimId = hodimId;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public Float getSoni() {
        return soni;
    }

    public void setSoni(Float soni) {
        this.soni = soni;
    }

    public Float getSumma() {
        return summa;
    }

    public void setSumma(Float summa) {
        this.summa = summa;
    }

    public String getSoldDate() {
        return soldDate;
    }

    public void setSoldDate(String soldDate) {
        this.soldDate = soldDate;
    }
    public Integer getRekvizitId() {
        return rekvizitId;
    }

    public void setRekvizitId(Integer rekvizitId) {
        this.rekvizitId = rekvizitId;
    }

    public Float getJamiSumma() {
        return jamiSumma;
    }

    public void setJamiSumma(Float jamiSumma) {
        this.jamiSumma = jamiSumma;
    }

    public Integer getTulovTuri() {
        return tulovTuri;
    }

    public void setTulovTuri(Integer tulovTuri) {
        this.tulovTuri = tulovTuri;
    }
    public Float getSavdoSumma() {
        return savdoSumma;
    }

    public void setSavdoSumma(Float savdoSumma) {
        this.savdoSumma = savdoSumma;
    }

    public Float getTulovSumma() {
        return tulovSumma;
    }

    public void setTulovSumma(Float tulovSumma) {
        this.tulovSumma = tulovSumma;
    }

    public Float getQoldiq() {
        return qoldiq;
    }

    public void setQoldiq(Float qoldiq) {
        this.qoldiq = qoldiq;
    }

}
