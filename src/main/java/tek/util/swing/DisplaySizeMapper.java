package tek.util.swing;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComponent;

public class DisplaySizeMapper {
	
	private static DisplaySizeMapper fieldDisplaySizeMapper = null;
	
	private DisplaySizeMapper(){};
	public static DisplaySizeMapper getDisplaySizeMapper()
	{
		if ( fieldDisplaySizeMapper == null )
		{
			fieldDisplaySizeMapper = new DisplaySizeMapper();
		}
		return fieldDisplaySizeMapper;
	}	
	
	public void mapBoundsVGAToXGA( Component component)
	{
		//convert from VGA 640 x 480 to XGA 1024 x 768 (scale factor 1.6)
		int startx = component.getX();
		int starty = component.getY();
		int width = component.getWidth(); 
		int height = component.getHeight();
		component.setBounds((int)(startx*1.6), (int)(starty*1.6), (int)(width*1.6), (int)(height*1.6) );
	}
	
	public void mapBoundsVGAToXGA( Component component, int startx, int starty, int width, int height)
	{
		//convert from VGA 640 x 480 to XGA 1024 x 768 (scale factor 1.6)
		component.setBounds((int)(startx*1.6), (int)(starty*1.6), (int)(width*1.6), (int)(height*1.6) );
	}
	
	public void mapBoundsVGAToXGA( JComponent jcomponent, int startx, int starty, int width, int height)
	{
		//convert from VGA 640 x 480 to XGA 1024 x 768 (scale factor 1.6)
		jcomponent.setBounds((int)(startx*1.6), (int)(starty*1.6), (int)(width*1.6), (int)(height*1.6) );
	}	
	
	public void mapLocationVGAToXGA( Component component, int x, int y)
	{
		//convert from VGA 640 x 480 to XGA 1024 x 768 (scale factor 1.6)
		component.setLocation((int)(x*1.6), (int)(y*1.6));
	}
	public void mapLocationVGAToXGA( JComponent component, int x, int y)
	{
		//convert from VGA 640 x 480 to XGA 1024 x 768 (scale factor 1.6)
		component.setLocation((int)(x*1.6), (int)(y*1.6));
	}		
	public void mapPreferredSizeVGAToXGA( JComponent jcomponent, int width, int height )
	{
		jcomponent.setPreferredSize( new Dimension( (int)(width*1.6), (int)(height*1.6) ) );
	}
	public void mapMaximumSizeVGAToXGA( JComponent jcomponent, int width, int height )
	{
		jcomponent.setMaximumSize( new Dimension( (int)(width*1.6), (int)(height*1.6) ) );
	}	
	
	public void mapMinimumSizeVGAToXGA( JComponent jcomponent, int width, int height )
	{
		jcomponent.setMinimumSize( new Dimension( (int)(width*1.6), (int)(height*1.6) ) );
	}
	public void mapSizeVGAToXGA( Component component, int width, int height )
	{
		component.setSize( (int)(width*1.6), (int)(height*1.6));
	}
	
	/* METHODS FOR MAPPING TO THE MODIFIED XGA RESOLUTION (SIZE ADJUSTED) */
	
	public void mapBoundsVGAToModifiedXGA( Component component )
	{
		// location scaled by 1.6, size scaled by 1.3
		int startx = component.getX();
		int starty = component.getY();
		int width = component.getWidth();
		int height = component.getHeight();
		component.setBounds((int)(startx*1.6), (int)(starty*1.6), (int)(width*1.3), (int)(height*1.3) );
	}
	
	public void mapBoundsVGAToModifiedXGAPanel( Component component )
	{
		// location and width scaled by 1.6, height scaled by 1.3
		int startx = component.getX();
		int starty = component.getY();
		int width = component.getWidth();
		int height = component.getHeight();
		component.setBounds((int)(startx*1.6), (int)(starty*1.6), (int)(width*1.6), (int)(height*1.3) );
	}
	
	public void mapBoundsVGAToRescalledModifiedXGAPanel( Component component )
	{
		// x and width scaled by 1.6, y and height scaled by 1.3
		int startx = component.getX();
		int starty = component.getY();
		int width = component.getWidth();
		int height = component.getHeight();
		component.setBounds((int)(startx*1.6), (int)(starty*1.3), (int)(width*1.6), (int)(height*1.3) );
	}	
	
	public void mapBoundsVGAToModifiedXGA( Component component, int startx, int starty, int width, int height)
	{
		// location scaled by 1.6, size scaled by 1.3
		component.setBounds((int)(startx*1.6), (int)(starty*1.6), (int)(width*1.3), (int)(height*1.3) );
	}
	
	public void mapBoundsVGAToRescalledModifiedXGA( Component component, int startx, int starty, int width, int height)
	{
		// x and width scaled by 1.6, y and height scaled by 1.3
		component.setBounds((int)(startx*1.6), (int)(starty*1.3), (int)(width*1.6), (int)(height*1.3) );
	}	
	
	public void mapBoundsVGAToModifiedXGA( JComponent jcomponent, int startx, int starty, int width, int height)
	{
		// location scaled by 1.6, size scaled by 1.3
		jcomponent.setBounds((int)(startx*1.6), (int)(starty*1.6), (int)(width*1.3), (int)(height*1.3) );
	}	
	
	public void mapBoundsVGAToRescalledModifiedXGA( JComponent jcomponent, int startx, int starty, int width, int height)
	{
		// x scaled by 1.6, y and size scaled by 1.3
		jcomponent.setBounds((int)(startx*1.6), (int)(starty*1.3), (int)(width*1.3), (int)(height*1.3) );
	}	
	
	public void mapBoundsVGAToModifiedXGAPanel( JComponent jcomponent, int startx, int starty, int width, int height)
	{
		// location and width scaled by 1.6, height scaled by 1.3
		jcomponent.setBounds((int)(startx*1.6), (int)(starty*1.6), (int)(width*1.6), (int)(height*1.3) );
	}	
	
	public void mapBoundsVGAToRescalledModifiedXGAPanel( JComponent jcomponent, int startx, int starty, int width, int height)
	{
		// x and width scaled by 1.6, y and height scaled by 1.3
		jcomponent.setBounds((int)(startx*1.6), (int)(starty*1.3), (int)(width*1.6), (int)(height*1.3) );
	}		
	
	public void mapLocationVGAToRescalledModifiedXGA( Component component, int x, int y)
	{
		// x scaled by 1.6, y scaled by 1.3
		component.setLocation((int)(x*1.6), (int)(y*1.3));
	}	
	
	public void mapLocationVGAToModifiedXGAPanel( JComponent jcomponent, int x, int y)
	{
		// x scaled by 1.6, y scaled by 1.3
		jcomponent.setLocation((int)(x*1.6), (int)(y*1.3));
	}		
	
	public void mapLocationVGAToRescalledModifiedXGA( JComponent component, int x, int y)
	{
		// x scaled by 1.6, y scaled by 1.3
		component.setLocation((int)(x*1.6), (int)(y*1.3));
	}	
	
	public void mapPreferredSizeVGAToModifiedXGA( JComponent jcomponent, int width, int height )
	{
		// size scaled by 1.3
		jcomponent.setPreferredSize( new Dimension( (int)(width*1.3), (int)(height*1.3) ) );
	}
	public void mapPreferredSizeVGAToRescalledModifiedXGA( JComponent jcomponent, int width, int height )
	{
		// size scaled by 1.3
		jcomponent.setPreferredSize( new Dimension( (int)(width*1.3), (int)(height*1.3) ) );
	}	
	
	public void mapMaximumSizeVGAToModifiedXGA( JComponent jcomponent, int width, int height )
	{
		// size scaled by 1.3
		jcomponent.setMaximumSize( new Dimension( (int)(width*1.3), (int)(height*1.3) ) );
	}	
	
	public void mapMinimumSizeVGAToModifiedXGA( JComponent jcomponent, int width, int height )
	{
		// size scaled by 1.3
		jcomponent.setMinimumSize( new Dimension( (int)(width*1.3), (int)(height*1.3) ) );
	}
	
	public void mapPreferredSizeVGAToRescalledModifiedXGAPanel( JComponent jcomponent, int width, int height )
	{
		// width scaled by 1.6, height scaled by 1.3
		jcomponent.setPreferredSize( new Dimension( (int)(width*1.6), (int)(height*1.3) ) );
	}	
	
	public void mapMaximumSizeVGAToModifiedXGAPanel( JComponent jcomponent, int width, int height )
	{
		// width scaled by 1.6, height scaled by 1.3
		jcomponent.setMaximumSize( new Dimension( (int)(width*1.6), (int)(height*1.3) ) );
	}	
	
	public void mapMaximumSizeVGAToRescalledModifiedXGA( JComponent jcomponent, int width, int height )
	{
		// size scaled by 1.3
		jcomponent.setMaximumSize( new Dimension( (int)(width*1.3), (int)(height*1.3) ) );
	}	
	
	
	public void mapMinimumSizeVGAToModifiedXGAPanel( JComponent jcomponent, int width, int height )
	{
		// width scaled by 1.6, height scaled by 1.3
		jcomponent.setMinimumSize( new Dimension( (int)(width*1.6), (int)(height*1.3) ) );
	}
	
	public void mapMinimumSizeVGAToRescalledModifiedXGA( JComponent jcomponent, int width, int height )
	{
		// size scaled by 1.3
		jcomponent.setMinimumSize( new Dimension( (int)(width*1.3), (int)(height*1.3) ) );
	}	
	
	public void mapSizeVGAToModifiedXGAPanel( Component component, int width, int height )
	{
		// width scaled by 1.6, height scaled by 1.3
		component.setSize( (int)(width*1.6), (int)(height*1.3) );
	}
	
}
