/*
 * Serializable data holder with six text fields and a list of Integer values; each getter returns
 * the value its setter stored, with no checks or copying.
 */
package com.dradetix.android.entity.certification;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure, and adding or
 * removing a field makes earlier serialized copies fail to load.
 */
public class UserCertificationData implements Serializable
{

    private String desc;
    private String name;
    private String org_address;
    private String number;
    private String org_name;
    private String phone;
    /**
     * Serializing this object also serializes this list, which fails with NotSerializableException
     * if the stored List implementation is not Serializable.
     */
    private List<Integer> files;

    public String getDesc()
    {
        return desc;
    }

    /**
     * Returns the stored list reference itself, or null if none was set, so changes the caller
     * makes to it change this object too.
     */
    public List<Integer> getFiles()
    {
        return files;
    }

    public String getName()
    {
        return name;
    }

    public String getNumber()
    {
        return number;
    }

    public String getOrg_address()
    {
        return org_address;
    }

    public String getOrg_name()
    {
        return org_name;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    public void setFiles(List<Integer> files)
    {
        this.files = files;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setNumber(String number)
    {
        this.number = number;
    }

    public void setOrg_address(String org_address)
    {
        this.org_address = org_address;
    }

    public void setOrg_name(String org_name)
    {
        this.org_name = org_name;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }
}
