/*
 * Holds one counterparty record for Gson: identifying and contact fields, bank-related ids and
 * several money totals (jamiSumma, olganSumma, berganSumma, olishimKerakBulganSumma,
 * barishimKerakBulganSumma, totalBalance). The values are only stored; nothing here derives
 * totalBalance or any other total from the rest, so each is read exactly as it was sent. Objects
 * start empty and are filled by setters or Gson, or come fully built from the eighteen-argument
 * constructor.
 */
package uz.a1dealer.models.naqladnoy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Rekvizit implements Serializable {
	
	/**
	 * Explicit value keeps serialized Rekvizit objects readable after recompiling; changing it
	 * breaks reading older streams.
	 */
	private static final long serialVersionUID = -3790381284526164161L;

	@Expose
	@SerializedName("rekvizitId")
	private Integer rekvizitId;
	@Expose
	@SerializedName("klientAndPostavchikId")
	private Integer klientAndPostavchikId;
	@Expose
	@SerializedName("orgName")
	private String orgName;
	@Expose
	@SerializedName("address")
	private String address;
	@Expose
	@SerializedName("telefonMob")
	private String telefonMob;
	@Expose
	@SerializedName("bankId")
	private Integer bankId;
	/**
	 * Integer limits inn to 2147483647; a JSON number beyond that range or with a fractional part
	 * makes the Gson parse fail instead of truncating.
	 */
	@Expose
	@SerializedName("inn")
	private Integer inn;
	/**
	 * Boolean wrapper, null when the key is missing, so unboxing it in a condition throws
	 * NullPointerException.
	 */
	@Expose
	@SerializedName("isGazna")
	private Boolean isGazna;
	@Expose
	@SerializedName("jamiSumma")
	private Float jamiSumma;
	@Expose
	@SerializedName("olganSumma")
	private Float olganSumma;
	@Expose
	@SerializedName("berganSumma")
	private Float berganSumma;
	@Expose
	@SerializedName("olishimKerakBulganSumma")
	private Float olishimKerakBulganSumma;
	@Expose
	@SerializedName("barishimKerakBulganSumma")
	private Float barishimKerakBulganSumma;
	@Expose
	@SerializedName("mfo")
	private Integer mfo;
	/**
	 * The JSON key starts with a capital H while the field does not; Gson matches keys
	 * case-sensitively, so only HisobRaqamId fills this field, and changing the annotation's
	 * spelling breaks the mapping.
	 */
	@Expose
	@SerializedName("HisobRaqamId")
	private Integer hisobRaqamId;
	/**
	 * Same capitalised-key rule as above: only the key QarzdorId fills this field.
	 */
	@Expose
	@SerializedName("QarzdorId")
	private Integer qarzdorId;
	@Expose
    @SerializedName("tumanId")
	private Integer tumanId;
	/**
	 * Float like the other sums, so whole values above 16777216 lose exactness: 16777217 is stored
	 * as 16777216.
	 */
	@Expose
	@SerializedName("totalBalance")
	private Float totalBalance;
	
	public Rekvizit() {
	}
	
	/**
	 * Parameters follow field order and include runs of same-typed values (five Floats, then four
	 * Integers), so a transposed argument compiles and goes unnoticed.
	 */
	public Rekvizit(Integer rekvizitId, Integer klientAndPostavchikId, String orgName, String address, String telefonMob, Integer bankId, Integer inn, Boolean isGazna, Float jamiSumma, Float olganSumma, Float berganSumma, Float olishimKerakBulganSumma, Float barishimKerakBulganSumma,
					Integer mfo, Integer hisobRaqamId, Integer qarzdorId, Integer tumanId, Float totalBalance) {
		super();
		this.rekvizitId = rekvizitId;
		this.klientAndPostavchikId = klientAndPostavchikId;
		this.orgName = orgName;
		this.address = address;
		this.telefonMob = telefonMob;
		this.bankId = bankId;
		this.inn = inn;
		this.isGazna = isGazna;
		this.jamiSumma = jamiSumma;
		this.olganSumma = olganSumma;
		this.berganSumma = berganSumma;
		this.olishimKerakBulganSumma = olishimKerakBulganSumma;
		this.barishimKerakBulganSumma = barishimKerakBulganSumma;
		this.mfo = mfo;
		this.hisobRaqamId = hisobRaqamId;
		this.qarzdorId = qarzdorId;
		this.tumanId = tumanId;
		this.totalBalance = totalBalance;
	}
	
	public Integer getRekvizitId() {
		return rekvizitId;
	}
	
	public void setRekvizitId(Integer rekvizitId) {
		this.rekvizitId = rekvizitId;
	}
	
	public Integer getKlientAndPostavchikId() {
		return klientAndPostavchikId;
	}
	
	public void setKlientAndPostavchikId(Integer klientAndPostavchikId) {
		this.klientAndPostavchikId = klientAndPostavchikId;
	}
	
	public String getOrgName() {
		return orgName;
	}
	
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	
	public String getAddress() {
		return address;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	public String getTelefonMob() {
		return telefonMob;
	}
	
	public void setTelefonMob(String telefonMob) {
		this.telefonMob = telefonMob;
	}
	
	public Integer getBankId() {
		return bankId;
	}
	
	public void setBankId(Integer bankId) {
		this.bankId = bankId;
	}
	
	public Integer getInn() {
		return inn;
	}
	
	public void setInn(Integer inn) {
		this.inn = inn;
	}
	
	/**
	 * Named getIsGazna, so bean tools derive the property name isGazna; Gson ignores getters and
	 * reads the field directly.
	 */
	public Boolean getIsGazna() {
		return isGazna;
	}
	
	public void setIsGazna(Boolean isGazna) {
		this.isGazna = isGazna;
	}
	
	public Float getJamiSumma() {
		return jamiSumma;
	}
	
	public void setJamiSumma(Float jamiSumma) {
		this.jamiSumma = jamiSumma;
	}
	
	public Float getOlganSumma() {
		return olganSumma;
	}
	
	public void setOlganSumma(Float olganSumma) {
		this.olganSumma = olganSumma;
	}
	
	public Float getBerganSumma() {
		return berganSumma;
	}
	
	public void setBerganSumma(Float berganSumma) {
		this.berganSumma = berganSumma;
	}
	
	public Float getOlishimKerakBulganSumma() {
		return olishimKerakBulganSumma;
	}
	
	public void setOlishimKerakBulganSumma(Float olishimKerakBulganSumma) {
		this.olishimKerakBulganSumma = olishimKerakBulganSumma;
	}
	
	public Float getBarishimKerakBulganSumma() {
		return barishimKerakBulganSumma;
	}
	
	public void setBarishimKerakBulganSumma(Float barishimKerakBulganSumma) {
		this.barishimKerakBulganSumma = barishimKerakBulganSumma;
	}
	
	public Integer getMfo() {
		return mfo;
	}
	
	public void setMfo(Integer mfo) {
		this.mfo = mfo;
	}
	
	public Integer getHisobRaqamId() {
		return hisobRaqamId;
	}
	
	public void setHisobRaqamId(Integer hisobRaqamId) {
		this.hisobRaqamId = hisobRaqamId;
	}
	
	public Integer getQarzdorId() {
		return qarzdorId;
	}
	
	public void setQarzdorId(Integer qarzdorId) {
		this.qarzdorId = qarzdorId;
	}
	
	public Integer getTumanId() {
		return tumanId;
	}
	
	public void setTumanId(Integer tumanId) {
		this.tumanId = tumanId;
	}
	
	public Float getTotalBalance() {
		return totalBalance;
	}
	
	public void setTotalBalance(Float totalBalance) {
		this.totalBalance = totalBalance;
	}
}
