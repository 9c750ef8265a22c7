/*
 * Organization details copied field by field from a JSON object by fromJson into public fields.
 */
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
     * Uses the opt getters, so a missing key never throws: an absent int field becomes 0 and an
     * absent string field becomes an empty string.
     */
    static public OrganizationInfo fromJson(JSONObject json) {
        OrganizationInfo info = new OrganizationInfo();

        info.settingId = json.optInt("settingId");
        info.orgName = json.optString("orgName");
        info.address = json.optString("address");
        info.telefonMain = json.optString("telefonMain");
        info.telefonMob = json.optString("telefonMob");
        info.telefonHome = json.optString("telefonHome");
        info.hr = json.optString("hr");
        info.mfo = json.optString("mfo");
        info.bank = json.optString("bank");
        info.city = json.optString("city");
        // inn is read as an int, so a value that cannot be converted to an int becomes 0.
        info.inn = json.optInt("inn");
        info.oknh = json.optString("oknh");
        info.direktor = json.optString("direktor");

        return info;
    }
}
