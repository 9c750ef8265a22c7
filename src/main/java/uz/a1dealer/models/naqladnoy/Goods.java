/*
 * Represents one goods item as a mutable bean that Gson maps to and from JSON by the key on each
 * field, and that Java serialization can also write. Fields are boxed, so each may be null when
 * its key is absent. The getters and setters add no checks, conversions or derived values.
 */
package uz.a1dealer.models.naqladnoy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Goods implements Serializable {

    public Goods(){
    }

    /**
     * Sets all twelve fields from the arguments in the order listed. unitType and unitTypeId are
     * stored independently, so nothing keeps the text and the id in agreement.
     */
    public Goods(Integer goodsId,Integer goodsGroupId,String articul,String name,String unitType,Integer unitTypeId,Integer foiz,Integer checkByUser,Float summa,Float qoldiq,Float temp,Float shb) {
        super();
        this.goodsId = goodsId;
        this.goodsGroupId = goodsGroupId;
        this.articul = articul;
        this.name = name;
        this.unitType = unitType;
        this.unitTypeId = unitTypeId;
        this.foiz = foiz;
        this.checkByUser = checkByUser;
        this.summa = summa;
        this.qoldiq = qoldiq;
        this.temp = temp;
        this.shb = shb;
    }

    /**
     * Identifies this class layout to Java serialization; changing it makes Goods objects
     * serialized earlier unreadable.
     */
    private final static long serialVersionUID = 4089804666596794377L;
    @SerializedName("goodsId")
    @Expose
    private Integer goodsId;
    @SerializedName("goodsGroupId")
    @Expose
    private Integer goodsGroupId;
    @SerializedName("articul")
    @Expose
    private String articul;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("unitType")
    @Expose
    private String unitType;
    @SerializedName("unitTypeId")
    @Expose
    private Integer unitTypeId;
    /**
     * Integer-typed, so Gson rejects a JSON value with a fractional part such as 12.5 instead of
     * rounding it.
     */
    @SerializedName("foiz")
    @Expose
    private Integer foiz;
    /**
     * Integer rather than Boolean, so Gson reads a JSON number here and fails on true or false.
     */
    @SerializedName("checkByUser")
    @Expose
    private Integer checkByUser;
    /**
     * The float fields summa, qoldiq, temp and shb each hold about seven significant digits, so
     * 16777217 is stored as 16777216.
     */
    @SerializedName("summa")
    @Expose
    private Float summa;
    @SerializedName("qoldiq")
    @Expose
    private Float qoldiq;
    @SerializedName("temp")
    @Expose
    private Float temp;
    @SerializedName("shb")
    @Expose
    private Float shb;

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }


    public Integer getGoodsGroupId() {
        return goodsGroupId;
    }

    public void setGoodsGroupId(Integer goodsGroupId) {
        this.goodsGroupId = goodsGroupId;
    }

    public String getArticul() {
        return articul;
    }

    public void setArticul(String articul) {
        this.articul = articul;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public Integer getUnitTypeId() {
        return unitTypeId;
    }

    public void setUnitTypeId(Integer unitTypeId) {
        this.unitTypeId = unitTypeId;
    }

    public Integer getFoiz() {
        return foiz;
    }

    public void setFoiz(Integer foiz) {
        this.foiz = foiz;
    }

    public Integer getCheckByUser() {
        return checkByUser;
    }

    public void setCheckByUser(Integer checkByUser) {
        this.checkByUser = checkByUser;
    }

    public Float getSumma() {
        return summa;
    }

    public void setSumma(Float summa) {
        this.summa = summa;
    }

    public Float getQoldiq() {
        return qoldiq;
    }

    public void setQoldiq(Float qoldiq) {
        this.qoldiq = qoldiq;
    }

    public Float getTemp() {
        return temp;
    }

    public void setTemp(Float temp) {
        this.temp = temp;
    }

    /**
     * Returns null when the JSON had no "shb" key, so unboxing the result without a check can
     * throw NullPointerException.
     */
    public Float getShb() {
        return shb;
    }

    public void setShb(Float shb) {
        this.shb = shb;
    }

}
