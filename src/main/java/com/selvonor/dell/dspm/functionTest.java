/*
 * Stores two int inputs and their sum behind getters; the one-argument constructor counts its
 * input twice, so functionTest(3) gives ans 6 and dept 0, while functionTest(3, 4) gives ans 7.
 */
package com.selvonor.dell.dspm;

public class functionTest {

    private int name;
    private int dept;
    private int ans;

    public functionTest(int a){
        this.name = a;
        this.ans = a + a;
    }

    public functionTest(int a,int d) {
        this.name = a;
        this.dept = d;
        this.ans = a+d;

    }

    public int getName() {
        return name;
    }

    public int getDept() {
        return dept;
    }

    public int getAns() {
        return ans;
    }
}
