pragma solidity ^0.4.26;

/**
 * Trade ledger that TLSContractImpl drives: accounts with balances, and positions opened and
 * closed on them, read back by account and index.
 */
contract TradeLedger {

    struct Position {
        string openPrice;
        string stopPrice;
        string limitPrice;
        string size;
        int256 exposure;
        string openDate;
        string ticker;
        bool open;
        uint256 closePrice;
        string closeDate;
        int256 profitLoss;
        string privateKey;
        string publicKey;
    }

    mapping(string => int256) balances;
    mapping(string => string[]) accountPositions;
    mapping(string => Position) positions;

    function addAccount(string id, int256 balance) public {
        balances[id] = balance;
    }

    function addPosition(string id, string openPrice, string stopPrice, string limitPrice, string size,
            int256 exposure, string openDate, string ticker, string accountId) public {
        Position storage p = positions[id];
        p.openPrice = openPrice;
        p.stopPrice = stopPrice;
        p.limitPrice = limitPrice;
        p.size = size;
        p.exposure = exposure;
        p.openDate = openDate;
        p.ticker = ticker;
        p.open = true;
        accountPositions[accountId].push(id);
    }

    function closePosition(string id, uint256 closePrice, string closeDate, int256 profitLoss,
            string privateKey, string publicKey) public {
        Position storage p = positions[id];
        require(p.open);
        p.open = false;
        p.closePrice = closePrice;
        p.closeDate = closeDate;
        p.profitLoss = profitLoss;
        p.privateKey = privateKey;
        p.publicKey = publicKey;
    }

    function getPositionByIndex(string accountId, uint256 index) public view returns (string openPrice,
            uint256 closePrice, string size, int256 profitLoss, string openDate, string closeDate, string ticker) {
        Position storage p = positions[accountPositions[accountId][index]];
        return (p.openPrice, p.closePrice, p.size, p.profitLoss, p.openDate, p.closeDate, p.ticker);
    }

    function getPositionKeys(string positionId) public view returns (string privateKey, string publicKey) {
        Position storage p = positions[positionId];
        return (p.privateKey, p.publicKey);
    }
}
