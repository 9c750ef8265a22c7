/*
 * Carries one waybill-level record for Gson: header values such as waybillId, waybillDate,
 * pulTuri, muddat and summa, the user and rekvizit it refers to both by id and as nested objects,
 * and a list of sold goods. It is a mutable holder with no logic, filled through setters or the
 * eleven-argument constructor and read back through getters.
 */
package uz.a1dealer.models.naqladnoy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NaqladnoySearch implements Serializable {
	
	private static final long serialVersionUID = 1659696662540680454L;

	/**
	 * Typed as List<Object>, so Gson turns each JSON element into generic values (objects as maps,
	 * numbers as Double) rather than typed sold-goods objects; the field stays null when the key
	 * is absent.
	 */
	@Expose
	@SerializedName("soldGoodsList")
	private List<Object> soldGoodsList = null;
	@Expose
	@SerializedName("waybillId")
	private Integer waybillId;
	@Expose
	@SerializedName("waybillDate")
	private String waybillDate;
	@Expose
	@SerializedName("pulTuri")
	private String pulTuri;
	@Expose
	@SerializedName("muddat")
	private String muddat;
	@Expose
	@SerializedName("summa")
	private Float summa;
	@Expose
	@SerializedName("rekvizitId")
	private Integer rekvizitId;
	@Expose
	@SerializedName("userId")
	private Integer userId;
	/**
	 * Filled from a nested user object; Java serialization of a non-null value pulls in the whole
	 * User graph, including its lists.
	 */
	@Expose
	@SerializedName("user")
	private User user;
	@Expose
	@SerializedName("agentId")
	private Integer agentId;
	@Expose
	@SerializedName("rekvizit")
	private Rekvizit rekvizit;
	
	public NaqladnoySearch() {
	}
	
	/**
	 * The list is the tenth parameter although it is the first field, so callers must follow this
	 * parameter order, not the field order.
	 */
	public NaqladnoySearch(Integer waybillId, String waybillDate, String pulTuri, String muddat, Float summa, Integer rekvizitId, Integer userId, User user, Integer agentId, List<Object> soldGoodsList, Rekvizit rekvizit) {
		super();
		this.waybillId = waybillId;
		this.waybillDate = waybillDate;
		this.pulTuri = pulTuri;
		this.muddat = muddat;
		this.summa = summa;
		this.rekvizitId = rekvizitId;
		this.userId = userId;
		this.user = user;
		this.agentId = agentId;
		this.soldGoodsList = soldGoodsList;
		this.rekvizit = rekvizit;
	}
	
	public Integer getWaybillId() {
		return waybillId;
	}
	
	public void setWaybillId(Integer waybillId) {
		this.waybillId = waybillId;
	}
	
	public String getWaybillDate() {
		return waybillDate;
	}
	
	public void setWaybillDate(String waybillDate) {
		this.waybillDate = waybillDate;
	}
	
	public String getPulTuri() {
		return pulTuri;
	}
	
	public void setPulTuri(String pulTuri) {
		this.pulTuri = pulTuri;
	}
	
	public String getMuddat() {
		return muddat;
	}
	
	public void setMuddat(String muddat) {
		this.muddat = muddat;
	}
	
	public Float getSumma() {
		return summa;
	}
	
	public void setSumma(Float summa) {
		this.summa = summa;
	}
	
	public Integer getRekvizitId() {
		return rekvizitId;
	}
	
	public void setRekvizitId(Integer rekvizitId) {
		this.rekvizitId = rekvizitId;
	}
	
	public Integer getUserId() {
		return userId;
	}
	
	public void setUserId(Integer userId) {
		this.userId = userId;
	}
	
	public User getUser() {
		return user;
	}
	
	public void setUser(User user) {
		this.user = user;
	}
	
	public Integer getAgentId() {
		return agentId;
	}
	
	public void setAgentId(Integer agentId) {
		this.agentId = agentId;
	}
	
	/**
	 * Returns the stored list itself, so changes made through it change this object.
	 */
	public List<Object> getSoldGoodsList() {
		return soldGoodsList;
	}
	
	public void setSoldGoodsList(List<Object> soldGoodsList) {
		this.soldGoodsList = soldGoodsList;
	}
	
	public Rekvizit getRekvizit() {
		return rekvizit;
	}
	
	public void setRekvizit(Rekvizit rekvizit) {
		this.rekvizit = rekvizit;
	}
}
