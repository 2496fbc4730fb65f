/*
 * Holds an int state and a package name that never change after construction; toString prints both
 * together with a type name taken from EnumNames.nameOf(1).
 */
package app.packagecache;

import enumnames.EnumNames;

public final class StateHolder {
    public final String packageName;
    public final int state;
    public StateHolder(int state, String packageName) {
        this.state = state;
        this.packageName = packageName;
    }

    @Override
    public final String toString() {
        return "StateHolder{" + "mState=" + state + ", mPackageName='" + packageName + '\''
                + ", mType=" + EnumNames.nameOf(1) + '}';
    }

}
