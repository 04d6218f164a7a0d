/*
 * Holds three ids, M_id, C_id and T_id, as public fields with matching getters and setters.
 */
package com.prinetro.easyclickcounting.Pojo;

public class MasterModale {
    public int M_id;
    public int C_id;
    public int T_id;

    public int getC_id() {
        return C_id;
    }

    public int getM_id() {
        return M_id;
    }

    public int getT_id() {
        return T_id;
    }

    public void setC_id(int c_id) {
        this.C_id = c_id;
    }

    public void setM_id(int m_id) {
        this.M_id = m_id;
    }

    public void setT_id(int t_id) {
        this.T_id = t_id;
    }

    /**
     * The constructor takes t_id before c_id, while the fields list C_id before T_id.
     */
    public MasterModale(int m_id, int t_id, int c_id) {
        this.M_id = m_id;
        this.C_id = c_id;
        this.T_id = t_id;
    }

}
