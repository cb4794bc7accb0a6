/*
 * Nests three lists of earlier titles under data, one class per invoice kind. Each kind adds
 * fields to the one before: a personal title has only rise_name, a company title adds
 * taxer_number, and a special-invoice entry adds address, phone, bank and account.
 */
package com.lc.fxmedia.entity;

import java.util.List;

/**
 * Invoice titles used before, for the title pickers: personal titles, company titles and VAT
 * (special invoice) companies.
 */
public class BillHistoryBean extends BaseModel {
    /**
     * No default is assigned, so data stays null until filled.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * None of the three lists has a default, so each stays null until filled; check before
         * iterating.
         */
        public List<PersonData> person;
        public List<CompanyData> company;
        public List<TaxData> tax;

        public List<PersonData> getPerson() {
            return person;
        }

        public List<CompanyData> getCompany() {
            return company;
        }

        public List<TaxData> getTax() {
            return tax;
        }

        public static class PersonData {
            public String rise_name;

            public String getRise_name() {
                return rise_name;
            }
        }

        /**
         * Same rise_name as PersonData plus the tax number; the classes share no parent type.
         */
        public static class CompanyData {
            public String rise_name;
            public String taxer_number;

            public String getRise_name() {
                return rise_name;
            }

            public String getTaxer_number() {
                return taxer_number;
            }
        }

        /**
         * All six values are strings, including phone and account, so leading zeros are kept.
         */
        public static class TaxData {
            public String rise_name;
            public String taxer_number;
            public String address;
            public String phone;
            public String bank;
            public String account;

            public String getRise_name() {
                return rise_name;
            }

            public String getTaxer_number() {
                return taxer_number;
            }

            public String getAddress() {
                return address;
            }

            public String getPhone() {
                return phone;
            }

            public String getBank() {
                return bank;
            }

            public String getAccount() {
                return account;
            }
        }
    }
}
