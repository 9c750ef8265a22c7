package uz.a1dealer.models;

import org.json.JSONObject;

public class OrganizationInfo {
    public int settingId;
    public String orgName;
    public String address;
    public String telefonMain;
    public String telefonMob;
    public String telefonHome;
    public String hr;
    public String mfo;
    public String bank;
    public String city;
    public int inn;
    public String oknh;
    public String direktor;

    /**
     * Missing keys never throw: optInt yields 0 and optString an empty string. Every field is
     * filled from the key of the same name.
     */
    static public OrganizationInfo fromJson(JSONObject json) {
        OrganizationInfo store = new OrganizationInfo();

        store.settingId = json.optInt("settingId");
        store.orgName = json.optString("orgName");
        store.address = json.optString("address");
        store.telefonMain = json.optString("telefonMain");
        store.telefonMob = json.optString("telefonMob");
        store.telefonHome = json.optString("telefonHome");
        store.hr = json.optString("hr");
        store.mfo = json.optString("mfo");
        store.bank = json.optString("bank");
        store.city = json.optString("city");
        // inn is read as an int, so a non-numeric value gives 0.
        store.inn = json.optInt("inn");
        store.oknh = json.optString("oknh");
        store.direktor = json.optString("direktor");

        return store;
    }
}
