/*
 * Holds a user's sex, age, stepSize, height and weight as public ints. Each has a setter, and each
 * except weight has a getter.
 */
package app.device.data;

public class UserReturn {
    public int sex;
    public int age;
    public int stepSize;
    public int height;
    public int weight;

    public int getAge() {
        return age;
    }

    public int getHeight() {
        return height;
    }

    public int getSex() {
        return sex;
    }

    public int getStepSize() {
        return stepSize;
    }

    /**
     * weight has a setter but no getter, so read it from the field.
     */
    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "UserReturn{" +
                "sex=" + sex +
                ", age=" + age +
                ", stepSize=" + stepSize +
                ", height=" + height +
                ", weight=" + weight +
                '}';
    }

    /**
     * Setters store values without validation, so zero or negative input is kept as given.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStepSize(int stepSize) {
        this.stepSize = stepSize;
    }
}
