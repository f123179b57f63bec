/*
 * Holds one numeric attribute record: key, name, alias, info, and concept, structure and resource
 * strings, along with a value, its min and max, an order, a percent and a histogram stored as
 * nested integer lists. Setters fill the fields and getters read them back. The only behaviour is
 * compareTo, which puts records with a larger whole-number percent first.
 */
package com.cylavio.zhss.bean;

import android.support.annotation.NonNull;

import java.util.List;

public class NumberEntity implements Comparable<NumberEntity> {

    private String key;
    private double percent;
    private String structure;
    private String resource;
    private String concept;
    private double value;
    private double order;
    private String name;
    private String aka;
    private String info;
    private double max_value;
    private double min_value;
    private List<List<Integer>> histogram;

    @Override
    public int compareTo(@NonNull NumberEntity numberBean) {
        // Both percents are cast to int before subtracting, so their fractions are dropped. For
        // example, the other percent 30.2 against this percent 10.5 gives 30 - 10 = 20, which is
        // positive, so this record sorts after the other. Percents of 42.9 and 42.1 both give 42,
        // so the result is 0 and the two count as equal.
        return (int) numberBean.getPercent() - (int) this.getPercent();
    }

    public String getAka() {
        return aka;
    }

    public String getConcept() {
        return concept;
    }

    public List<List<Integer>> getHistogram() {
        return histogram;
    }

    public String getInfo() {
        return info;
    }

    public String getKey() {
        return key;
    }

    public double getMax_value() {
        return max_value;
    }

    public double getMin_value() {
        return min_value;
    }

    public String getName() {
        return name;
    }

    public double getOrder() {
        return order;
    }

    public double getPercent() {
        return percent;
    }

    public String getResource() {
        return resource;
    }

    public String getStructure() {
        return structure;
    }

    public double getValue() {
        return value;
    }

    public void setAka(String aka) {
        this.aka = aka;
    }

    public void setConcept(String concept) {
        this.concept = concept;
    }

    public void setHistogram(List<List<Integer>> histogram) {
        this.histogram = histogram;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMax_value(double max_value) {
        this.max_value = max_value;
    }

    public void setMin_value(double min_value) {
        this.min_value = min_value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(double order) {
        this.order = order;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
