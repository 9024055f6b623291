/*
 * Empty package-private class with no members or behavior.
 */
package cn.zj189.cloudsale.module.income;

class IncomeModuleHolder {
}
