/*
 * Invokes a named public no-argument method of target by reflection on each run.
 */
package com.zalberia.common.base;

/**
 * Runs the no-argument method methodName of target.
 */
public class TaskRunnable implements Runnable {
    private String methodName;
    private Object target;

    public TaskRunnable(String methodName, Object target) {
        this.methodName = methodName;
        this.target = target;
    }

    @Override
    public void run() {
        try {
            // getMethod sees only public methods; every failure, even one thrown inside the
            // method, surfaces as a RuntimeException named after the method.
            target.getClass().getMethod(methodName).invoke(target);
        } catch (Exception e) {
            throw new RuntimeException(methodName, e);
        }
    }
}
