package brabedex.mamritat.mushikha.mrityur.world_time_clock;

public class Singlu {
    private  static  Singlu ourInstance = new Singlu();
    /**
     * Static, so setValue changes what every getValue caller sees; starts at 7.
     */
    private static  int SharedVal = 7;

   public static  Singlu getInstance() {
        return ourInstance;
    }

    private Singlu()
    {

    }

    public static  int getValue()
    {
        return SharedVal;

    }

    public void  setValue(int value)
    {
        SharedVal = value;
    }
}
