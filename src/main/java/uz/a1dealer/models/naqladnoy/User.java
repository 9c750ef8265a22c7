/*
 * Holds a user record as Gson sees it: identity and status fields, a phone number, several totals
 * (jamiSavdo, jamiTulov, jamiQoldiq, naqd, plastik, per, jammiSumma) and two untyped lists. It is
 * a plain mutable holder: no total is derived from the others and no field is validated, so
 * getters return whatever the JSON carried, nulls included. NaqladnoySearch embeds it under its
 * user key.
 */
package uz.a1dealer.models.naqladnoy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable {
	
	private static final long serialVersionUID = -2188928110091092057L;

	/**
	 * List<Object> makes Gson produce generic maps, lists, strings and Double numbers for the
	 * elements; the explicit null equals the default, and the field stays null when planList is
	 * absent.
	 */
	@Expose
	@SerializedName("planList")
	private List<Object> planList = null;
	@Expose
	@SerializedName("rekvizitList")
	private List<Object> rekvizitList = null;
	@Expose
	@SerializedName("userId")
	private Integer userId;
	@Expose
	@SerializedName("name")
	private String name;
	@Expose
	@SerializedName("isLogged")
	private Boolean isLogged;
	/**
	 * An Integer, unlike isLogged, so the JSON must send a number here; a JSON true or false makes
	 * parsing fail.
	 */
	@Expose
	@SerializedName("isActive")
	private Integer isActive;
	@Expose
	@SerializedName("employesId")
	private Integer employesId;
	@Expose
	@SerializedName("bulimId")
	private Integer bulimId;
	@Expose
	@SerializedName("telefon")
	private String telefon;
	@Expose
	@SerializedName("jamiSavdo")
	private Float jamiSavdo;
	@Expose
	@SerializedName("jamiTulov")
	private Float jamiTulov;
	@Expose
	@SerializedName("jamiQoldiq")
	private Float jamiQoldiq;
	@Expose
	@SerializedName("naqd")
	private Float naqd;
	@Expose
	@SerializedName("plastik")
	private Float plastik;
	@Expose
	@SerializedName("per")
	private Float per;
	/**
	 * Bound to the key spelled jammiSumma; a payload key jamiSumma, as the other classes use, does
	 * not fill it.
	 */
	@Expose
	@SerializedName("jammiSumma")
	private Float jammiSumma;
	
	public User() {
	}
	
	/**
	 * The two lists are the last parameters although they are the first fields; arguments follow
	 * this parameter order.
	 */
	public User(Integer userId, String name, Boolean isLogged, Integer isActive, Integer employesId, Integer bulimId, String telefon, Float jamiSavdo, Float jamiTulov, Float jamiQoldiq, Float naqd, Float plastik, Float per, Float jammiSumma, List<Object> planList, List<Object> rekvizitList) {
		super();
		this.userId = userId;
		this.name = name;
		this.isLogged = isLogged;
		this.isActive = isActive;
		this.employesId = employesId;
		this.bulimId = bulimId;
		this.telefon = telefon;
		this.jamiSavdo = jamiSavdo;
		this.jamiTulov = jamiTulov;
		this.jamiQoldiq = jamiQoldiq;
		this.naqd = naqd;
		this.plastik = plastik;
		this.per = per;
		this.jammiSumma = jammiSumma;
		this.planList = planList;
		this.rekvizitList = rekvizitList;
	}
	
	public Integer getUserId() {
		return userId;
	}
	
	public void setUserId(Integer userId) {
		this.userId = userId;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Returns the wrapper, which is null when isLogged was absent; unboxing it in a condition
	 * throws NullPointerException.
	 */
	public Boolean getIsLogged() {
		return isLogged;
	}
	
	public void setIsLogged(Boolean isLogged) {
		this.isLogged = isLogged;
	}
	
	public Integer getIsActive() {
		return isActive;
	}
	
	public void setIsActive(Integer isActive) {
		this.isActive = isActive;
	}
	
	public Integer getEmployesId() {
		return employesId;
	}
	
	public void setEmployesId(Integer employesId) {
		this.employesId = employesId;
	}
	
	public Integer getBulimId() {
		return bulimId;
	}
	
	public void setBulimId(Integer bulimId) {
		this.bulimId = bulimId;
	}
	
	public String getTelefon() {
		return telefon;
	}
	
	public void setTelefon(String telefon) {
		this.telefon = telefon;
	}
	
	public Float getJamiSavdo() {
		return jamiSavdo;
	}
	
	public void setJamiSavdo(Float jamiSavdo) {
		this.jamiSavdo = jamiSavdo;
	}
	
	public Float getJamiTulov() {
		return jamiTulov;
	}
	
	public void setJamiTulov(Float jamiTulov) {
		this.jamiTulov = jamiTulov;
	}
	
	public Float getJamiQoldiq() {
		return jamiQoldiq;
	}
	
	public void setJamiQoldiq(Float jamiQoldiq) {
		this.jamiQoldiq = jamiQoldiq;
	}
	
	public Float getNaqd() {
		return naqd;
	}
	
	public void setNaqd(Float naqd) {
		this.naqd = naqd;
	}
	
	public Float getPlastik() {
		return plastik;
	}
	
	public void setPlastik(Float plastik) {
		this.plastik = plastik;
	}
	
	public Float getPer() {
		return per;
	}
	
	public void setPer(Float per) {
		this.per = per;
	}
	
	public Float getJammiSumma() {
		return jammiSumma;
	}
	
	public void setJammiSumma(Float jammiSumma) {
		this.jammiSumma = jammiSumma;
	}
	
	public List<Object> getPlanList() {
		return planList;
	}
	
	public void setPlanList(List<Object> planList) {
		this.planList = planList;
	}
	
	/**
	 * Returns the stored list reference, not a copy, so edits through it change this user.
	 */
	public List<Object> getRekvizitList() {
		return rekvizitList;
	}
	
	public void setRekvizitList(List<Object> rekvizitList) {
		this.rekvizitList = rekvizitList;
	}
}
