// Stand-in for the Fast Android Networking class of the same name: not the real library; a small working replacement with only the members this app calls.
package com.androidnetworking.common;

public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
