/*
 * Assigns each data-binding property name a fixed int id as a public static constant. The ids run
 * from 0 upward in the character-code order of the names, so uppercase letters sort before
 * lowercase.
 */
package com.fensavel.pinecone;

public class BR {
  /**
   * _all takes id 0, ahead of every named property.
   */
  public static final int _all = 0;

  /**
   * Names that differ only in letter case get separate ids: ProjectXInitializedManager is 1 here,
   * while projectXInitializedManager is 32.
   */
  public static final int ProjectXInitializedManager = 1;

  public static final int actionBarTitle = 2;

  public static final int actionbarLayout = 3;

  public static final int backText = 4;

  public static final int backTextVisibility = 5;

  public static final int backToHomeVisibility = 6;

  public static final int cartFragmentViewModel = 7;

  public static final int cartViewModel = 8;

  public static final int fvmodel = 9;

  public static final int isAlcohol = 10;

  public static final int isBuy123 = 11;

  public static final int isBuy123Style = 12;

  public static final int isEmptyColor = 13;

  public static final int isFromBuy123 = 14;

  public static final int isOversea = 15;

  public static final int isSelfie = 16;

  public static final int isShowPhone = 17;

  public static final int isVisibility = 18;

  public static final int menu = 19;

  public static final int message = 20;

  public static final int optCodeMsg = 21;

  public static final int optionName = 22;

  public static final int optionNotice = 23;

  public static final int optionType = 24;

  public static final int optionWording = 25;

  public static final int orderListMainViewModel = 26;

  public static final int orderSourceIsBuy123 = 27;

  public static final int personalAddress = 28;

  public static final int personalName = 29;

  public static final int personalPhone = 30;

  /**
   * The four projectX names are distinct strings ordered by code point: 'I' precedes 'M', which
   * precedes 'i', giving them ids 31 to 34.
   */
  public static final int projectXInitManager = 31;

  public static final int projectXInitializedManager = 32;

  public static final int projectXManager = 33;

  public static final int projectXinitManager = 34;

  public static final int receiveIcon = 35;

  public static final int receiveTitle = 36;

  public static final int searchBarHintText = 37;

  public static final int sectionIcon = 38;

  public static final int sectionText = 39;

  public static final int themeTextColor = 40;

  public static final int viewModel = 41;

  /**
   * viewmodel follows viewModel at 42 because 'M' sorts before 'm'.
   */
  public static final int viewmodel = 42;

  public static final int vouchersListMainViewModel = 43;
}
