/*
 * A bank's code and name, with a list of branches; each branch carries a short name, a code and a
 * name.
 */
package com.fensavel.pinecone.model;

import java.util.ArrayList;

public class Bank {
    public String code, name;

    public ArrayList<Branch> branchArrayList;

    public static class Branch {
        public String short_name, branch_code, branch_name;
    }
}
