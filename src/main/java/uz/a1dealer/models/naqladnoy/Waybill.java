/*
 * Carries a sold-goods entry with the same sixteen fields and the same JSON keys as NaqladnoyPojo,
 * so a Gson payload shaped for one maps onto the other. The class only stores what it is given:
 * goods and worker appear both as ids and as nested Goods and Hodim objects, and the money fields
 * arrive already computed. Instances start empty through the no-argument constructor and are
 * filled by setters or Gson, or come fully populated from the positional constructor.
 */
package uz.a1dealer.models.naqladnoy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Waybill implements Serializable {
	
	/**
	 * Explicit value keeps previously serialized Waybill objects readable after recompiling;
	 * changing it breaks their deserialization.
	 */
	private static final long serialVersionUID = 976409425570137526L;

	@Expose
	@SerializedName("soldGoodsId")
	private Integer soldGoodsId;
	@Expose
	@SerializedName("waybillId")
	private Integer waybillId;
	@Expose
	@SerializedName("hodimId")
	private Integer hodimId;
	@Expose
	@SerializedName("hodim")
	private Hodim hodim;
	/**
	 * goodsId and the nested goods object are set independently, so a payload may carry one, both
	 * or neither, and nothing checks that they name the same item.
	 */
	@Expose
	@SerializedName("goodsId")
	private Integer goodsId;
	@Expose
	@SerializedName("goods")
	private Goods goods;
	/**
	 * A Float, so fractional amounts such as 2.5 are representable, within float precision.
	 */
	@Expose
	@SerializedName("soni")
	private Float soni;
	@Expose
	@SerializedName("stringNarxi")
	private String stringNarxi;
	@Expose
	@SerializedName("summa")
	private Float summa;
	@Expose
	@SerializedName("soldDate")
	private String soldDate;
	@Expose
	@SerializedName("rekvizitId")
	private Integer rekvizitId;
	@Expose
	@SerializedName("jamiSumma")
	private Float jamiSumma;
	/**
	 * A numeric code stored as received; this class attaches no meaning to its values and rejects
	 * none.
	 */
	@Expose
	@SerializedName("tulovTuri")
	private Integer tulovTuri;
	@Expose
	@SerializedName("savdoSumma")
	private Float savdoSumma;
	@Expose
	@SerializedName("tulovSumma")
	private Float tulovSumma;
	/**
	 * Stored as received, not derived from savdoSumma and tulovSumma; the class never checks that
	 * the three agree.
	 */
	@Expose
	@SerializedName("qoldiq")
	private Float qoldiq;
	
	public Waybill() {
	}
	
	/**
	 * Assigns all sixteen values with no checks; null is accepted for every argument because all
	 * fields are wrapper or reference types.
	 */
	public Waybill(Integer soldGoodsId, Integer waybillId, Integer hodimId, Hodim hodim, Integer goodsId, Goods goods, Float soni, String stringNarxi, Float summa, String soldDate, Integer rekvizitId, Float jamiSumma, Integer tulovTuri, Float savdoSumma, Float tulovSumma, Float qoldiq) {
		super();
		this.soldGoodsId = soldGoodsId;
		this.waybillId = waybillId;
		this.hodimId = hodimId;
		this.hodim = hodim;
		this.goodsId = goodsId;
		this.goods = goods;
		this.soni = soni;
		this.stringNarxi = stringNarxi;
		this.summa = summa;
		this.soldDate = soldDate;
		this.rekvizitId = rekvizitId;
		this.jamiSumma = jamiSumma;
		this.tulovTuri = tulovTuri;
		this.savdoSumma = savdoSumma;
		this.tulovSumma = tulovSumma;
		this.qoldiq = qoldiq;
	}
	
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
	
	public Hodim getHodim() {
		return hodim;
	}
	
	public void setHodim(Hodim hodim) {
		this.hodim = hodim;
	}
	
	public Integer getGoodsId() {
		return goodsId;
	}
	
	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}
	
	public Goods getGoods() {
		return goods;
	}
	
	public void setGoods(Goods goods) {
		this.goods = goods;
	}
	
	public Float getSoni() {
		return soni;
	}
	
	public void setSoni(Float soni) {
		this.soni = soni;
	}
	
	public String getStringNarxi() {
		return stringNarxi;
	}
	
	public void setStringNarxi(String stringNarxi) {
		this.stringNarxi = stringNarxi;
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
