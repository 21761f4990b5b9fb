package brabedex.mamritat.mushikha.mrityur.world_time_clock;

public class Singlu {
    private  static  Singlu ourInstance = new Singlu();
    /**
     * Static, so setValj changes what every getValj caller sees; starts at 7.
     */
    private static  int SharedVal = 7;

   public static  Singlu getInstance() {
        return ourInstance;
    }

    private Singlu()
    {

    }

    public static  int getValj()
    {
        return SharedVal;

    }

    public void  setValj(int iniy)
    {
        SharedVal = iniy;
    }
}
